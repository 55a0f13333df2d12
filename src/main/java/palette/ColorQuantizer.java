package palette;

import android.graphics.Color;
import android.util.TimingLogger;

import androidx.core.graphics.ColorUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.PriorityQueue;

/**
 * Median-cut quantizer over 15-bit colors (5 bits per channel). It keeps splitting the box with
 * the largest volume until maxColors boxes exist or the top box cannot split.
 */
final class ColorQuantizer {
    private static final Comparator<ColorBox> VOLUME_COMPARATOR = new Comparator<ColorBox>() {
        @Override
        public int compare(ColorBox colorBox, ColorBox colorBox2) {
            // Largest volume first. Subtraction cannot overflow, since a volume is at most 32 * 32
            // * 32 = 32768.
            return colorBox2.getVolume() - colorBox.getVolume();
        }
    };
    final ColorPalette.Filter[] filters;
    final int[] histogram;
    final int[] colors;
    private final float[] hsl = new float[3];
    final TimingLogger timingLogger = null;
    final List<ColorPalette.Swatch> quantizedColors;

    private class ColorBox {
        private int population;
        private int upperIndex;
        private int maxBlue;
        private int maxGreen;
        private int minRed;
        private int minGreen;
        private int minBlue;
        private int maxRed;
        private int lowerIndex;

        /**
         * A box covers colors[lowerIndex..upperIndex], both ends inclusive.
         */
        ColorBox(int i, int i2) {
            this.lowerIndex = i;
            this.upperIndex = i2;
            updateBounds();
        }

        final boolean canSplit() {
            return getColorCount() > 1;
        }

        // Sorts the box along its longest axis and returns the index where half the population is reached
        final int findSplitPoint() {
            int longestAxis = getLongestAxis();
            int[] colorList = ColorQuantizer.this.colors;
            int[] hist = ColorQuantizer.this.histogram;
            ColorQuantizer.reorderComponents(colorList, longestAxis, this.lowerIndex, this.upperIndex);
            Arrays.sort(colorList, this.lowerIndex, this.upperIndex + 1);
            ColorQuantizer.reorderComponents(colorList, longestAxis, this.lowerIndex, this.upperIndex);
            int i = this.population / 2;
            int i2 = this.lowerIndex;
            int i3 = 0;
            int i4;
            while (true) {
                i4 = this.upperIndex;
                if (i2 <= i4) {
                    // The histogram is indexed by the normal component layout, which the second
                    // reorderComponents call restores before this loop.
                    i3 += hist[colorList[i2]];
                    if (i3 >= i) {
                        break;
                    }
                    i2++;
                } else {
                    return this.lowerIndex;
                }
            }
            // Capping at upperIndex - 1 leaves the new box at least one color. Example: counts 1,
            // 1, 10 reach half (6) at the last index, so the cut is moved to index 1.
            return Math.min(i4 - 1, i2);
        }

        final void updateBounds() {
            int[] colorList = ColorQuantizer.this.colors;
            int[] hist = ColorQuantizer.this.histogram;
            int i = this.lowerIndex;
            this.minRed = Integer.MAX_VALUE;
            this.minGreen = Integer.MAX_VALUE;
            this.minBlue = Integer.MAX_VALUE;
            // i2 holds the running blue maximum until it is stored below.
            int i2 = Integer.MIN_VALUE;
            this.maxRed = Integer.MIN_VALUE;
            this.maxGreen = Integer.MIN_VALUE;
            this.population = 0;
            while (i <= this.upperIndex) {
                int i3 = colorList[i];
                this.population += hist[i3];
                int extractRed = ColorQuantizer.extractRed(i3);
                int extractGreen = ColorQuantizer.extractGreen(i3);
                int extractBlue = ColorQuantizer.extractBlue(i3);
                if (extractRed > this.maxRed) {
                    this.maxRed = extractRed;
                }
                if (extractRed < this.minRed) {
                    this.minRed = extractRed;
                }
                if (extractGreen > this.maxGreen) {
                    this.maxGreen = extractGreen;
                }
                if (extractGreen < this.minGreen) {
                    this.minGreen = extractGreen;
                }
                if (extractBlue > i2) {
                    i2 = extractBlue;
                }
                if (extractBlue < this.minBlue) {
                    this.minBlue = extractBlue;
                }
                i++;
            }
            this.maxBlue = i2;
        }

        final ColorPalette.Swatch average() {
            int[] colorList = ColorQuantizer.this.colors;
            int[] hist = ColorQuantizer.this.histogram;
            int i = 0;
            int i2 = 0;
            int i3 = 0;
            int i4 = 0;
            for (int i5 = this.lowerIndex; i5 <= this.upperIndex; i5++) {
                int i6 = colorList[i5];
                int i7 = hist[i6];
                i += i7;
                // Channels are at most 31, so the sums stay within int until about 69 million
                // pixels share one box.
                i2 += ColorQuantizer.extractRed(i6) * i7;
                i3 += ColorQuantizer.extractGreen(i6) * i7;
                i4 += i7 * ColorQuantizer.extractBlue(i6);
            }
            // Every color in a box has a positive count, so f is never zero.
            float f = (float) i;
            return new ColorPalette.Swatch(ColorQuantizer.toColor(Math.round(((float) i2) / f), Math.round(((float) i3) / f), Math.round(((float) i4) / f)), i);
        }

        final int getColorCount() {
            return (this.upperIndex + 1) - this.lowerIndex;
        }

        // -3 red, -2 green, -1 blue
        final int getLongestAxis() {
            int i = this.maxRed - this.minRed;
            int i2 = this.maxGreen - this.minGreen;
            int i3 = this.maxBlue - this.minBlue;
            // Ties go to red first, then to green over blue.
            if (i >= i2 && i >= i3) {
                return -3;
            }
            if (i2 < i || i2 < i3) {
                return -1;
            }
            return -2;
        }

        final int getVolume() {
            // The +1 gives a flat axis a width of 1, so a single-color box has volume 1, not 0.
            return ((this.maxRed - this.minRed) + 1) * ((this.maxGreen - this.minGreen) + 1) * ((this.maxBlue - this.minBlue) + 1);
        }

        final ColorBox split() {
            if (!canSplit()) {
                throw new IllegalStateException("Can not split a box with only 1 color");
            }
            int findSplitPoint = findSplitPoint();
            // The new box takes the upper half and computes its own bounds. This box shrinks to
            // the lower half and must recompute its bounds.
            ColorBox colorBox = new ColorBox(findSplitPoint + 1, this.upperIndex);
            this.upperIndex = findSplitPoint;
            updateBounds();
            return colorBox;
        }
    }

    ColorQuantizer(int[] pixels, int maxColors, ColorPalette.Filter[] filters) {
        int i2;
        this.filters = filters;
        // One entry for every possible 15-bit color: 2^15 = 32768.
        this.histogram = new int[32768];
        for (i2 = 0; i2 < pixels.length; i2++) {
            int quantize = quantize(pixels[i2]);
            // The caller's pixel array is overwritten with the quantized values.
            pixels[i2] = quantize;
            int[] hist = this.histogram;
            hist[quantize] = hist[quantize] + 1;
        }
        i2 = 0;
        for (int i3 = 0; i3 < 32768; i3++) {
            // Filtered colors are zeroed so they are left out of the colors list and all later
            // counts.
            if (this.histogram[i3] > 0 && shouldIgnoreColor(i3)) {
                this.histogram[i3] = 0;
            }
            if (this.histogram[i3] > 0) {
                i2++;
            }
        }
        this.colors = new int[i2];
        int i4 = 0;
        for (int i5 = 0; i5 < 32768; i5++) {
            if (this.histogram[i5] > 0) {
                this.colors[i4] = i5;
                i4++;
            }
        }
        // With few enough distinct colors each becomes its own swatch, and no box splitting
        // happens.
        if (i2 <= maxColors) {
            this.quantizedColors = new ArrayList();
            for (i2 = 0; i2 < i4; i2++) {
                int i6 = this.colors[i2];
                this.quantizedColors.add(new ColorPalette.Swatch(approximateColor(i6), this.histogram[i6]));
            }
            return;
        }
        this.quantizedColors = quantizeBoxes(maxColors);
    }

    /**
     * Widens each 5-bit channel back to 8 bits by shifting. For example, 31 becomes 248, so white
     * comes back as (248, 248, 248).
     */
    private static int approximateColor(int i) {
        return toColor(extractRed(i), extractGreen(i), extractBlue(i));
    }

    static int extractBlue(int i) {
        return i & 31;
    }

    static int extractGreen(int i) {
        return (i >> 5) & 31;
    }

    static int extractRed(int i) {
        return (i >> 10) & 31;
    }

    static int toColor(int i, int i2, int i3) {
        return Color.rgb(scaleComponent(i, 5, 8), scaleComponent(i2, 5, 8), scaleComponent(i3, 5, 8));
    }

    private List<ColorPalette.Swatch> toSwatches(Collection<ColorBox> collection) {
        List<ColorPalette.Swatch> arrayList = new ArrayList(collection.size());
        for (ColorBox colorBox : collection) {
            ColorPalette.Swatch average2 = colorBox.average();
            if (!isSwatchFiltered(average2)) {
                arrayList.add(average2);
            }
        }
        return arrayList;
    }

    // Moves the given axis into the most significant bits so that sorting orders by it; applying it twice restores the layout
    static void reorderComponents(int[] colorList, int i, int i2, int i3) {
        int i4;
        // Green swaps the red and green fields; blue swaps red and blue. Red is already most
        // significant and is left unchanged.
        if (i == -2) {
            while (i2 <= i3) {
                i4 = colorList[i2];
                colorList[i2] = extractBlue(i4) | ((extractGreen(i4) << 10) | (extractRed(i4) << 5));
                i2++;
            }
        } else if (i == -1) {
            while (i2 <= i3) {
                i4 = colorList[i2];
                colorList[i2] = extractRed(i4) | ((extractGreen(i4) << 5) | (extractBlue(i4) << 10));
                i2++;
            }
        }
    }

    // Packs an ARGB color into 15 bits, 5 per channel
    private static int quantize(int i) {
        // Keeps the top 5 bits of each channel. For example, red 255 gives 31, stored at bits 10
        // to 14.
        return (scaleComponent(Color.red(i), 8, 5) << 10) | (scaleComponent(Color.green(i), 8, 5) << 5) | scaleComponent(Color.blue(i), 8, 5);
    }

    private List<ColorPalette.Swatch> quantizeBoxes(int i) {
        PriorityQueue priorityQueue = new PriorityQueue(i, VOLUME_COMPARATOR);
        priorityQueue.offer(new ColorBox(0, this.colors.length - 1));
        splitBoxes(priorityQueue, i);
        return toSwatches(priorityQueue);
    }

    private static int scaleComponent(int i, int i2, int i3) {
        // Widening pads with zero bits and narrowing drops low bits, then the result is masked to
        // the target width. For example, 200 from 8 to 5 bits gives 25.
        return (i3 > i2 ? i << (i3 - i2) : i >> (i2 - i3)) & ((1 << i3) - 1);
    }

    private boolean shouldIgnoreColor(int i) {
        int approximateColor = approximateColor(i);
        // The shared hsl array makes an instance unusable from two threads at once.
        ColorUtils.colorToHSL(approximateColor, this.hsl);
        return isFiltered(approximateColor, this.hsl);
    }

    // A color is dropped as soon as one filter rejects it
    private boolean isFiltered(int i, float[] hslValues) {
        if (this.filters == null || this.filters.length <= 0) {
            return false;
        }
        int length = this.filters.length;
        for (int i2 = 0; i2 < length; i2++) {
            if (!this.filters[i2].isAllowed(i, hslValues)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A box average is checked again, since averaging allowed colors can give one a filter
     * rejects.
     */
    private boolean isSwatchFiltered(ColorPalette.Swatch swatch) {
        return isFiltered(swatch.getRgb(), swatch.getHsl());
    }

    private void splitBoxes(PriorityQueue<ColorBox> pq, int i) {
        while (pq.size() < i) {
            // The queue head is always the box with the largest volume.
            ColorBox colorBox = (ColorBox) pq.poll();
            if (colorBox == null || !colorBox.canSplit()) {
                return;
            }
            pq.offer(colorBox.split());
            // The shrunken box is offered again so it is re-ranked by its new volume.
            pq.offer(colorBox);
        }
    }

    List<ColorPalette.Swatch> getQuantizedColors() {
        return this.quantizedColors;
    }
}

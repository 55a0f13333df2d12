/*
 * Reduces image pixels to at most maxColors palette swatches by median cut. The constructor packs
 * each pixel into a 15-bit 5-5-5 RGB value, counts these in a 32768-entry histogram, drops colors
 * the filters reject and lists the distinct colors that remain. If there are few enough, each
 * color becomes a swatch directly. Otherwise quantizeBoxes keeps splitting the largest-volume
 * ColorBox, where each box owns a contiguous range of the shared colors array, then averages each
 * box into a swatch and filters the averages again.
 */
package palette;

import android.graphics.Color;
import android.util.TimingLogger;

import androidx.core.graphics.ColorUtils;
import androidx.palette.graphics.Palette;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.PriorityQueue;

final class ColorQuantizer {
    /**
     * Puts the largest volume at the queue head; volumes are at most 32*32*32, so the subtraction
     * cannot overflow.
     */
    private static final Comparator<ColorBox> VOLUME_COMPARATOR = new Comparator<ColorBox>() {
        @Override
        public int compare(ColorBox first, ColorBox second) {
            return second.getVolume() - first.getVolume();
        }
    };
    final Palette.Filter[] filters;
    final int[] histogram;
    final int[] colors;
    /**
     * Scratch HSL buffer reused for every color the constructor checks.
     */
    private final float[] hsl = new float[3];
    final TimingLogger timingLogger = null;
    final List<Palette.Swatch> quantizedColors;

    /**
     * A box holds the colors from lowerIndex to upperIndex inclusive, and updateBounds caches
     * their channel bounds and total pixel count. split shrinks this box and returns its upper
     * part as a new box, so the ranges of any two boxes never overlap.
     */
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

        ColorBox(int lowerIndex, int upperIndex) {
            this.lowerIndex = lowerIndex;
            this.upperIndex = upperIndex;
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
            // Sorting packed ints orders them by their highest bits, so the longest axis is
            // swapped into the top five bits, the range is sorted, and the swap is undone; red is
            // already on top.
            ColorQuantizer.reorderComponents(colorList, longestAxis, this.lowerIndex, this.upperIndex);
            Arrays.sort(colorList, this.lowerIndex, this.upperIndex + 1);
            ColorQuantizer.reorderComponents(colorList, longestAxis, this.lowerIndex, this.upperIndex);
            // Example: counts 4, 1, 5 give population 10 and midPopulation 5; the running total
            // reaches 5 at the second color, so index is lowerIndex+1.
            int midPopulation = this.population / 2;
            int index = this.lowerIndex;
            int count = 0;
            int upper;
            while (true) {
                upper = this.upperIndex;
                if (index <= upper) {
                    count += hist[colorList[index]];
                    if (count >= midPopulation) {
                        break;
                    }
                    index++;
                } else {
                    return this.lowerIndex;
                }
            }
            // The cap at upperIndex-1 leaves the new upper box at least one color; counts 1 then 9
            // stop at the last index, and the cap pulls the split back to the first.
            return Math.min(upper - 1, index);
        }

        final void updateBounds() {
            int[] colorList = ColorQuantizer.this.colors;
            int[] hist = ColorQuantizer.this.histogram;
            int index = this.lowerIndex;
            // Minimums start at MAX_VALUE and maximums at MIN_VALUE, so the first color sets both
            // bounds.
            this.minRed = Integer.MAX_VALUE;
            this.minGreen = Integer.MAX_VALUE;
            this.minBlue = Integer.MAX_VALUE;
            // blueMax holds the running blue maximum until it is stored below.
            int blueMax = Integer.MIN_VALUE;
            this.maxRed = Integer.MIN_VALUE;
            this.maxGreen = Integer.MIN_VALUE;
            this.population = 0;
            while (index <= this.upperIndex) {
                int color = colorList[index];
                this.population += hist[color];
                int red = ColorQuantizer.extractRed(color);
                int green = ColorQuantizer.extractGreen(color);
                int blue = ColorQuantizer.extractBlue(color);
                if (red > this.maxRed) {
                    this.maxRed = red;
                }
                if (red < this.minRed) {
                    this.minRed = red;
                }
                if (green > this.maxGreen) {
                    this.maxGreen = green;
                }
                if (green < this.minGreen) {
                    this.minGreen = green;
                }
                if (blue > blueMax) {
                    blueMax = blue;
                }
                if (blue < this.minBlue) {
                    this.minBlue = blue;
                }
                index++;
            }
            this.maxBlue = blueMax;
        }

        /**
         * Population-weighted mean of the 5-bit channels, rounded, then expanded to 8 bits; red 10
         * with count 3 and red 20 with count 1 give 50/4 = 12.5, which rounds to 13.
         */
        final Palette.Swatch average() {
            int[] colorList = ColorQuantizer.this.colors;
            int[] hist = ColorQuantizer.this.histogram;
            int population = 0;
            int redSum = 0;
            int greenSum = 0;
            int blueSum = 0;
            for (int index = this.lowerIndex; index <= this.upperIndex; index++) {
                int color = colorList[index];
                int colorPopulation = hist[color];
                population += colorPopulation;
                redSum += ColorQuantizer.extractRed(color) * colorPopulation;
                greenSum += ColorQuantizer.extractGreen(color) * colorPopulation;
                blueSum += colorPopulation * ColorQuantizer.extractBlue(color);
            }
            // Every color in a box has a positive count, so the population is never zero.
            float total = (float) population;
            return new Palette.Swatch(ColorQuantizer.toColor(Math.round(((float) redSum) / total), Math.round(((float) greenSum) / total), Math.round(((float) blueSum) / total)), population);
        }

        final int getColorCount() {
            return (this.upperIndex + 1) - this.lowerIndex;
        }

        // -3 red, -2 green, -1 blue
        final int getLongestAxis() {
            int redLength = this.maxRed - this.minRed;
            int greenLength = this.maxGreen - this.minGreen;
            int blueLength = this.maxBlue - this.minBlue;
            if (redLength >= greenLength && redLength >= blueLength) {
                return -3;
            }
            // Ties favour red, then green over blue; lengths red 3, green 7, blue 7 give green
            // (-2), while red 3, green 6, blue 7 give blue (-1).
            if (greenLength < redLength || greenLength < blueLength) {
                return -1;
            }
            return -2;
        }

        /**
         * Adds 1 per side so a single-color box has volume 1 rather than 0.
         */
        final int getVolume() {
            return ((this.maxRed - this.minRed) + 1) * ((this.maxGreen - this.minGreen) + 1) * ((this.maxBlue - this.minBlue) + 1);
        }

        final ColorBox split() {
            if (!canSplit()) {
                throw new IllegalStateException("Can not split a box with only 1 color");
            }
            int splitPoint = findSplitPoint();
            // Built before upperIndex is lowered, so the new box takes the old upper end; this box
            // keeps lowerIndex through splitPoint.
            ColorBox newBox = new ColorBox(splitPoint + 1, this.upperIndex);
            this.upperIndex = splitPoint;
            updateBounds();
            return newBox;
        }
    }

    ColorQuantizer(int[] pixels, int maxColors, Palette.Filter[] filters) {
        this.filters = filters;
        // 32768 is 2^15, one slot for each packed 5-5-5 color.
        this.histogram = new int[32768];
        for (int i = 0; i < pixels.length; i++) {
            int quantized = quantize(pixels[i]);
            // The caller's pixel array is overwritten with the packed values.
            pixels[i] = quantized;
            this.histogram[quantized]++;
        }
        int distinctColorCount = 0;
        for (int color = 0; color < 32768; color++) {
            // A filtered color gets count 0, which removes it from both the distinct count and the
            // colors array.
            if (this.histogram[color] > 0 && shouldIgnoreColor(color)) {
                this.histogram[color] = 0;
            }
            if (this.histogram[color] > 0) {
                distinctColorCount++;
            }
        }
        this.colors = new int[distinctColorCount];
        int colorIndex = 0;
        for (int color = 0; color < 32768; color++) {
            if (this.histogram[color] > 0) {
                this.colors[colorIndex] = color;
                colorIndex++;
            }
        }
        // When there are few enough colors, each one becomes its own swatch with its pixel count,
        // and both box splitting and the second filter pass are skipped.
        if (distinctColorCount <= maxColors) {
            this.quantizedColors = new ArrayList<>();
            for (int i = 0; i < colorIndex; i++) {
                int color = this.colors[i];
                this.quantizedColors.add(new Palette.Swatch(approximateColor(color), this.histogram[color]));
            }
            return;
        }
        this.quantizedColors = quantizeBoxes(maxColors);
    }

    /**
     * Expansion only shifts left, so a channel value of 31 becomes 248, not 255.
     */
    private static int approximateColor(int color) {
        return toColor(extractRed(color), extractGreen(color), extractBlue(color));
    }

    /**
     * Packed layout: red in bits 10-14, green in bits 5-9, blue in bits 0-4.
     */
    static int extractBlue(int color) {
        return color & 31;
    }

    static int extractGreen(int color) {
        return (color >> 5) & 31;
    }

    static int extractRed(int color) {
        return (color >> 10) & 31;
    }

    static int toColor(int red, int green, int blue) {
        return Color.rgb(scaleComponent(red, 5, 8), scaleComponent(green, 5, 8), scaleComponent(blue, 5, 8));
    }

    private List<Palette.Swatch> toSwatches(Collection<ColorBox> boxes) {
        List<Palette.Swatch> swatches = new ArrayList<>(boxes.size());
        for (ColorBox colorBox : boxes) {
            Palette.Swatch swatch = colorBox.average();
            if (!isSwatchFiltered(swatch)) {
                swatches.add(swatch);
            }
        }
        return swatches;
    }

    // Moves the given axis into the most significant bits so that sorting orders by it; applying it twice restores the layout
    static void reorderComponents(int[] colorList, int axis, int lower, int upper) {
        int color;
        // For green, the green and red fields trade places; for blue, the blue and red fields
        // trade places. Each swap is its own inverse, and axis -3 leaves the colors untouched.
        if (axis == -2) {
            while (lower <= upper) {
                color = colorList[lower];
                colorList[lower] = extractBlue(color) | ((extractGreen(color) << 10) | (extractRed(color) << 5));
                lower++;
            }
        } else if (axis == -1) {
            while (lower <= upper) {
                color = colorList[lower];
                colorList[lower] = extractRed(color) | ((extractGreen(color) << 5) | (extractBlue(color) << 10));
                lower++;
            }
        }
    }

    // Packs an ARGB color into 15 bits, 5 per channel
    private static int quantize(int color) {
        // Alpha is ignored. Pure red gives 255>>3 = 31 in the red field, which packs to 31<<10 =
        // 31744.
        return (scaleComponent(Color.red(color), 8, 5) << 10) | (scaleComponent(Color.green(color), 8, 5) << 5) | scaleComponent(Color.blue(color), 8, 5);
    }

    private List<Palette.Swatch> quantizeBoxes(int maxColors) {
        // The first box spans every distinct color; maxColors is only the queue's starting
        // capacity.
        PriorityQueue<ColorBox> queue = new PriorityQueue<>(maxColors, VOLUME_COMPARATOR);
        queue.offer(new ColorBox(0, this.colors.length - 1));
        splitBoxes(queue, maxColors);
        return toSwatches(queue);
    }

    private static int scaleComponent(int value, int fromBits, int toBits) {
        // For example, 200 scaled from 8 to 5 bits is 200>>3 = 25, and 25 scaled back to 8 bits is
        // 25<<3 = 200; the mask keeps only toBits bits.
        return (toBits > fromBits ? value << (toBits - fromBits) : value >> (fromBits - toBits)) & ((1 << toBits) - 1);
    }

    private boolean shouldIgnoreColor(int color) {
        int rgb = approximateColor(color);
        ColorUtils.colorToHSL(rgb, this.hsl);
        return isFiltered(rgb, this.hsl);
    }

    // A color is dropped as soon as one filter rejects it
    private boolean isFiltered(int rgb, float[] hslValues) {
        // With no filters, no color is filtered.
        if (this.filters == null || this.filters.length <= 0) {
            return false;
        }
        int length = this.filters.length;
        for (int i = 0; i < length; i++) {
            if (!this.filters[i].isAllowed(rgb, hslValues)) {
                return true;
            }
        }
        return false;
    }

    private boolean isSwatchFiltered(Palette.Swatch swatch) {
        return isFiltered(swatch.getRgb(), swatch.getHsl());
    }

    /**
     * Each round replaces the largest box with its two halves, so the queue grows by one until it
     * holds maxSize boxes; it stops early when the largest box cannot be split.
     */
    private void splitBoxes(PriorityQueue<ColorBox> queue, int maxSize) {
        while (queue.size() < maxSize) {
            ColorBox colorBox = queue.poll();
            if (colorBox == null || !colorBox.canSplit()) {
                return;
            }
            queue.offer(colorBox.split());
            queue.offer(colorBox);
        }
    }

    List<Palette.Swatch> getQuantizedColors() {
        return this.quantizedColors;
    }
}

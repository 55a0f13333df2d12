/*
 * Paints soft shadows as gradients that fade from a dark to a fully transparent version of one
 * base color. Corners are radial-gradient arcs and edges are linear-gradient rectangles. Each is
 * drawn under a caller-supplied matrix inside save/restore, so the canvas state is unchanged
 * afterwards. The gradient arrays are static, shared by all instances and refilled before each
 * use.
 */
package shadow;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;

import androidx.core.graphics.ColorUtils;

public class ShadowDrawer {
    private static final int[] linearStops = new int[3];
    private static final float[] linearOffsets = new float[] { 0.0f, 0.5f, 1.0f };

    /**
     * Index 0 stays transparent, indices 1 to 3 run dark to light or the reverse, and offsets 1
     * and 2 are recomputed per corner.
     */
    private static final int[] radialColors = new int[4];
    private static final float[] radialOffsets = new float[] { 0.0f, 0.0f, 0.5f, 1.0f };

    private final Paint fillPaint;
    private final Paint cornerPaint;
    private final Paint edgePaint;

    private int darkShadowColor;
    private int midShadowColor;
    private int lightShadowColor;

    private final Path path = new Path();
    private Paint pathPaint = new Paint();

    public ShadowDrawer() {
        this(Color.BLACK);
    }

    public ShadowDrawer(int color) {
        fillPaint = new Paint();

        setShadowColor(color);

        pathPaint.setColor(Color.TRANSPARENT);

        cornerPaint = new Paint(Paint.DITHER_FLAG);
        cornerPaint.setStyle(Paint.Style.FILL);
        edgePaint = new Paint(cornerPaint);
    }

    /**
     * A negative sweep shades inward within the given bounds. Otherwise the bounds grow outward by
     * radius, which changes the caller's RectF, and the arc's own wedge is clipped out so only the
     * ring beyond it is shaded.
     */
    public void drawCorner(Canvas canvas, Matrix matrix, RectF cornerBounds, int radius, float startAngle, float sweep) {
        boolean drawInverted = (sweep < 0);

        if (drawInverted) {
            radialColors[0] = 0;
            radialColors[1] = lightShadowColor;
            radialColors[2] = midShadowColor;
            radialColors[3] = darkShadowColor;
        } else {
            // Arc outline that is clipped out so the shadow is only drawn around it
            path.rewind();
            path.moveTo(cornerBounds.centerX(), cornerBounds.centerY());
            path.arcTo(cornerBounds, startAngle, sweep);
            path.close();

            float inset = -radius;
            cornerBounds.inset(inset, inset);
            radialColors[0] = 0;
            radialColors[1] = darkShadowColor;
            radialColors[2] = midShadowColor;
            radialColors[3] = lightShadowColor;
        }

        float gradientRadius = cornerBounds.width() / 2.0f;
        if (gradientRadius <= 0.0f) {
            return;
        }
        // A 10-wide corner grown by radius 8 becomes 26 wide, giving gradientRadius 13, startRatio
        // 1 - 8/13 ≈ 0.385 and a middle stop ≈ 0.692. The fade thus covers only the outer
        // radius-wide band.
        float startRatio = 1.0f - radius / gradientRadius;
        radialOffsets[1] = startRatio;
        radialOffsets[2] = (1.0f - startRatio) / 2.0f + startRatio;

        cornerPaint.setShader(new RadialGradient(cornerBounds.centerX(), cornerBounds.centerY(), gradientRadius, ShadowDrawer.radialColors, ShadowDrawer.radialOffsets, Shader.TileMode.CLAMP));
        canvas.save();

        canvas.concat(matrix);
        // Scaling y by height over width stretches the circular gradient to fit non-square bounds.
        canvas.scale(1.0f, cornerBounds.height() / cornerBounds.width());

        if (!drawInverted) {
            canvas.clipPath(path, Region.Op.DIFFERENCE);

            canvas.drawPath(path, pathPaint);
        }

        canvas.drawArc(cornerBounds, startAngle, sweep, true, cornerPaint);
        canvas.restore();
    }

    public void drawEdge(Canvas canvas, Matrix matrix, RectF bounds, int verticalOffset) {
        // The top moves up by verticalOffset while the bottom stays put, and the caller's RectF
        // changes. For example, top 0, bottom 10 and offset 4 give top -4, bottom 10.
        bounds.bottom += verticalOffset;
        bounds.offset(0.0f, -verticalOffset);

        linearStops[0] = lightShadowColor;
        linearStops[1] = midShadowColor;
        linearStops[2] = darkShadowColor;
        edgePaint.setShader(new LinearGradient(bounds.left, bounds.top, bounds.left, bounds.bottom, linearStops, linearOffsets, Shader.TileMode.CLAMP));

        canvas.save();

        canvas.concat(matrix);
        canvas.drawRect(bounds, edgePaint);

        canvas.restore();
    }

    public void setShadowColor(int darkShadowColor) {
        // Alphas 68, 20 and 0 out of 255 replace any alpha in the argument. Only the darkest shade
        // fills fillPaint.
        this.darkShadowColor = ColorUtils.setAlphaComponent(darkShadowColor, 68);
        midShadowColor = ColorUtils.setAlphaComponent(darkShadowColor, 20);
        lightShadowColor = ColorUtils.setAlphaComponent(darkShadowColor, 0);
        fillPaint.setColor(this.darkShadowColor);
    }

    public Paint getFillPaint() {
        return fillPaint;
    }
}

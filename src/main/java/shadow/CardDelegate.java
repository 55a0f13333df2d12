/*
 * Hooks a card-like view exposes: compat padding flag, background drawable and padding setter.
 */
package shadow;

import android.graphics.drawable.Drawable;

public interface CardDelegate {
    boolean getUseCompatPadding();

    void setBackgroundDrawable(Drawable drawable);

    void setPadding(int left, int top, int right, int bottom);
}

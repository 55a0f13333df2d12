/*
 * A text view that loads fonts/futura_sid.otf from the app's assets in its constructor and applies
 * it. When loading fails, or when running inside a layout editor, it keeps the default typeface.
 */
package com.zenretro.fasttalkie.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;

import androidx.appcompat.widget.AppCompatTextView;

public class CustomTextView extends AppCompatTextView {
    private static final String TAG = CustomTextView.class.getName();

    private Context context;

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        applyCustomFont();
    }

    private void applyCustomFont() {
        try {
            // isInEditMode() is true in design-time previews, so asset loading is skipped there.
            if (!this.isInEditMode()) {
                Typeface customFont = Typeface.createFromAsset(this.context.getAssets(), "fonts/futura_sid.otf");

                setTypeface(customFont);
            }
        } catch (Exception e) {
            Log.d(TAG, "Unable to set typeface on textview");
        }
    }

}

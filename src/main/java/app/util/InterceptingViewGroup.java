/*
 * A view group that claims every touch before its children see it and logs each interception; its
 * empty onLayout means children are never positioned.
 */
package app.util;

import android.content.Context;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ViewGroup;

public class InterceptingViewGroup extends ViewGroup {
    public InterceptingViewGroup(Context context) {
        super(context);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
            // even a noop overriding method will do.
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        Log.v("customViewGroup", "**********Intercepted");
        return true;
    }
}

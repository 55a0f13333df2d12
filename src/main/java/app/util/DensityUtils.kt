/*
 * Converts dp to whole physical pixels using the system display density, so 10dp at 480dpi gives
 * 30.
 */
package app.util

import android.content.res.Resources
import android.util.DisplayMetrics

object DensityUtils {
    fun dpToPx(size: Float): Float {
        val metrics = Resources.getSystem().displayMetrics
        val px = size * (metrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT.toFloat())
        return Math.round(px).toFloat()
    }
}

package app.core

import android.content.res.Resources
import android.util.TypedValue

/**
 * Converts dp values to pixels with the system display metrics. Int versions round to whole
 * pixels; Float versions keep the fraction.
 */
object DimenUtil {

    private fun px(dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().displayMetrics)

    @JvmStatic
    fun dp(dp: Int): Int = px(dp.toFloat()).toInt()

    val Int.dp: Int
        get() = dp(this)

    @JvmStatic
    fun dp(dp: Float): Float = px(dp)

    @JvmStatic
    fun dpToPx(dp: Int): Int = px(dp.toFloat()).toInt()

    @JvmStatic
    fun dpToPx(dp: Float): Float = px(dp)

    @JvmStatic
    fun dpToPxInt(dp: Int): Int = px(dp.toFloat()).toInt()

    @JvmStatic
    fun dpToPxFloat(dp: Float): Float = px(dp)

    @JvmStatic
    fun dp2px(dp: Float): Float = px(dp)

    @JvmStatic
    fun toPx(dp: Float): Float = px(dp)

    @JvmStatic
    fun toPxInt(dp: Int): Int = px(dp.toFloat()).toInt()

    @JvmStatic
    fun toPixels(dp: Float): Float = px(dp)

    @JvmStatic
    fun toPixelSize(dp: Int): Int = px(dp.toFloat()).toInt()
}

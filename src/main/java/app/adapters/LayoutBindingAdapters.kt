package app.adapters

import android.view.View
import androidx.databinding.BindingAdapter

/**
 * Padding binding adapters of the data-binding layouts.
 */
object LayoutBindingAdapters {

    /**
     * Sets the start padding to [paddingStart] pixels, keeping the other sides.
     */
    @JvmStatic
    @BindingAdapter(value = ["paddingStart"])
    fun setPaddingStart(view: View, paddingStart: Float) {
        view.setPaddingRelative(paddingStart.toInt(), view.paddingTop, view.paddingEnd, view.paddingBottom)
    }

    /**
     * Sets the end padding to [paddingEnd] pixels, keeping the other sides.
     */
    @JvmStatic
    @BindingAdapter(value = ["paddingEnd"])
    fun setPaddingEnd(view: View, paddingEnd: Float) {
        view.setPaddingRelative(view.paddingStart, view.paddingTop, paddingEnd.toInt(), view.paddingBottom)
    }

    /**
     * Sets the top padding to [paddingTop] pixels, keeping the other sides.
     */
    @JvmStatic
    @BindingAdapter(value = ["paddingTop"])
    fun setPaddingTop(view: View, paddingTop: Float) {
        view.setPadding(view.paddingLeft, paddingTop.toInt(), view.paddingRight, view.paddingBottom)
    }

    /**
     * Sets the bottom padding to [paddingBottom] pixels, keeping the other sides.
     */
    @JvmStatic
    @BindingAdapter(value = ["paddingBottom"])
    fun setPaddingBottom(view: View, paddingBottom: Float) {
        view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, paddingBottom.toInt())
    }
}

package app.adapters

import android.view.View
import androidx.databinding.BindingAdapter

/**
 * Padding binding adapters of the data-binding layouts.
 */
object LayoutBindingAdapters {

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

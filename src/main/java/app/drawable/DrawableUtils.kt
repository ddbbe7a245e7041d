package app.drawable

import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper

import androidx.compose.ui.geometry.Size

internal object DrawableUtils {

    /**
     * NONE mode adds no locking, so concurrent first access from several threads can create more
     * than one Handler.
     */
    val mainHandler: Handler by lazy(LazyThreadSafetyMode.NONE) { Handler(Looper.getMainLooper()) }

    /**
     * Return the size of [Drawable] in pixels, or [Size.Unspecified] if either
     * intrinsic edge of the drawable is negative.
     */
    fun sizeOf(drawable: Drawable): Size {
        // Both edges must be known; e.g. intrinsic -1 x 48 yields Size.Unspecified, not a partial
        // size.
        return if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
            Size(drawable.intrinsicWidth.toFloat(), drawable.intrinsicHeight.toFloat())
        } else {
            Size.Unspecified
        }
    }
}

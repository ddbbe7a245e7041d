package app.drawable

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable

import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asAndroidColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.LayoutDirection

import kotlin.math.roundToInt

/**
 * [Painter] that wraps an Android [Drawable] in order to use it in Compose.
 */
internal class DrawableWrapper(
    internal val drawable: Drawable
) : Painter(), RememberObserver {

    /** Internal count used to trigger redraws when the underlying drawable invalidates. */
    internal var redrawCount by mutableStateOf(0)

    internal var size by mutableStateOf(DrawableUtils.sizeOf(drawable))

    /**
     * Drawable keeps its callback only through a weak reference, so this field keeps the callback
     * alive as long as the painter.
     */
    private val callback: Drawable.Callback by lazy { DrawableCallback(this) }

    init {
        // Use the intrinsic size as the initial bounds when it is known.
        if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        }
    }

    override val intrinsicSize: Size get() = size

    override fun DrawScope.onDraw() {
        drawContext.canvas.let { canvas ->
            // Reading this value will cause this scope to subscribe to invalidations of redrawCount
            @Suppress("UNUSED_EXPRESSION")
            redrawCount

            // Inside onDraw this is the DrawScope size, not the intrinsic size property; e.g.
            // 100.6 x 40.4 gives bounds 0, 0, 101, 40.
            val width = size.width.roundToInt()
            val height = size.height.roundToInt()
            drawable.setBounds(0, 0, width, height)

            try {
                // Restore runs in finally so canvas changes made by the drawable never leak into
                // later drawing, even when draw throws.
                canvas.save()
                drawable.draw(canvas.nativeCanvas)
            } finally {
                canvas.restore()
            }
        }
    }

    override fun applyAlpha(alpha: Float): Boolean {
        // e.g. alpha 0.5 gives 127.5, rounded to 128; coerceIn keeps out-of-range input within
        // 0..255.
        drawable.alpha = (alpha * 255).roundToInt().coerceIn(0, 255)
        // Returning true tells Painter the alpha is already applied by the drawable.
        return true
    }

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        drawable.colorFilter = colorFilter?.asAndroidColorFilter()
        return true
    }

    override fun applyLayoutDirection(layoutDirection: LayoutDirection): Boolean {
        // The drawable's own result is passed back to Painter unchanged.
        return drawable.setLayoutDirection(
            when (layoutDirection) {
                LayoutDirection.Ltr -> android.util.LayoutDirection.LTR
                LayoutDirection.Rtl -> android.util.LayoutDirection.RTL
            }
        )
    }

    override fun onRemembered() {
        // Set the drawable callback so invalidations and scheduling reach this painter.
        drawable.callback = callback
        // The restart flag asks the drawable to restart any animation from its beginning.
        drawable.setVisible(true, true)

        if (drawable is Animatable) drawable.start()
    }

    /**
     * An abandoned painter gets the same teardown as a forgotten one.
     */
    override fun onAbandoned() {
        onForgotten()
    }

    override fun onForgotten() {
        if (drawable is Animatable) drawable.stop()
        drawable.setVisible(false, false)
        // The callback is cleared last, after stopping, so the drawable no longer drives redraws
        // of this painter.
        drawable.callback = null
    }
}

/*
 * Forwards a wrapped drawable's callbacks: an invalidation bumps the owner's redraw counter, and
 * scheduled runnables go through the shared main-thread handler.
 */
package app.drawable

import android.graphics.drawable.Drawable

internal class DrawableCallback(
    private val owner: DrawableWrapper
) : Drawable.Callback {

    override fun invalidateDrawable(d: Drawable) {
        owner.redrawCount += 1
        // Re-reading the size lets the owner's intrinsic size follow changes in the drawable's
        // intrinsic edges.
        owner.size = DrawableUtils.sizeOf(owner.drawable)
    }

    override fun scheduleDrawable(d: Drawable, what: Runnable, `when`: Long) {
        DrawableUtils.mainHandler.postAtTime(what, `when`)
    }

    override fun unscheduleDrawable(d: Drawable, what: Runnable) {
        DrawableUtils.mainHandler.removeCallbacks(what)
    }
}

/*
 * Listener with separate callbacks for drawable start, stop and change.
 */
package drawable

import android.graphics.drawable.Drawable

interface DrawableListener {
    fun onDrawableStart(drawable: Drawable)

    fun onDrawableStop(drawable: Drawable)

    fun onDrawableChanged(drawable: Drawable)
}

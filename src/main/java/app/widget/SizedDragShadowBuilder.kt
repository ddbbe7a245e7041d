/*
 * Drag shadow sized to the view that draws nothing, so dragging shows no image.
 */
package app.widget

import android.graphics.Canvas
import android.graphics.Point
import android.view.View

class SizedDragShadowBuilder(view: View) : View.DragShadowBuilder(view) {
    override fun onProvideShadowMetrics(size: Point, touch: Point) {
        val x = view.width
        val y = view.height
        size.set(x, y)
        // Puts the touch point at the shadow's bottom-right corner.
        touch.set(x, y)
    }

    override fun onDrawShadow(canvas: Canvas) {
        // no op
    }
}

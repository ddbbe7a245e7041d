/*
 * Animates a view's height by writing interpolated values into its layout params each frame and
 * then requesting layout. The start height is captured in initialize, so that step must run before
 * any frame is applied.
 */
package app.widget

import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation

class ResizeAnimation (
    val view: View,
    val targetHeight: Int,
    duration: Long
) : Animation() {

    val targetWidth: Int = -1

    init {
        this.duration = duration
    }

    private var startHeight = 0

    override fun initialize(width: Int, height: Int, parentWidth: Int, parentHeight: Int) {
        super.initialize(width, height, parentWidth, parentHeight)
        // The framework passes the view's size when the animation starts; that height becomes the
        // starting point.
        startHeight = height
    }

    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        if (targetWidth >= 0) {
            val startWidth = view.width
            view.layoutParams.width = (startWidth + (targetWidth - startWidth) * interpolatedTime).toInt()
        }

        // A negative targetHeight leaves the height untouched.
        if (targetHeight >= 0) {
            // Start is the height captured when the animation begins: from 100 toward 200 at t=0.5
            // gives 150.
            view.layoutParams.height = (startHeight + (targetHeight - startHeight) * interpolatedTime).toInt()
        }

        // Changing layoutParams alone does not re-layout the view.
        view.requestLayout()
    }

    /**
     * Tells the framework that bounds change during the animation.
     */
    override fun willChangeBounds(): Boolean = true
}

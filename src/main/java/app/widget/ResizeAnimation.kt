package app.widget

import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation

class ResizeAnimation (
    val view: View,
    val targetHeight: Int,
    duration: Long
) : Animation() {

    /**
     * Fixed at -1, so the width branch never runs and only height animates.
     */
    val targetWidth: Int = -1

    init {
        this.duration = duration
    }

    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        if (targetWidth >= 0) {
            val startWidth = view.width
            view.layoutParams.width = (startWidth + (targetWidth - startWidth) * interpolatedTime).toInt()
        }

        if (targetHeight >= 0) {
            // Start is re-read from the current height each frame: from 100 toward 200 at t=0.5
            // gives 150, and later frames start from there.
            val startHeight = view.height
            view.layoutParams.height = (startHeight + (targetHeight - startHeight) * interpolatedTime).toInt()
        }

        view.requestLayout()
    }

    override fun willChangeBounds(): Boolean = true
}

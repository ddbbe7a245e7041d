/*
 * On each animation frame, copies the animator's scale and translation values onto a
 * ZoomRecyclerView, then invalidates it so it redraws.
 */
package app.widget.scroll

import android.animation.ValueAnimator
import com.vellenor.widget.recycler.ZoomRecyclerView

class ZoomAnimatorUpdateListener(private val zoomView: ZoomRecyclerView)
    : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        zoomView.run {
            // The animator must carry Float values named scale, tranX and tranY; a missing name
            // makes the cast throw.
            scale = animator.getAnimatedValue("scale") as Float

            val newTranX = animator.getAnimatedValue("tranX") as Float
            val newTranY = animator.getAnimatedValue("tranY") as Float

            translateX = newTranX
            translateY = newTranY

            invalidate()
        }
    }
}

/*
 * Animator listener bound to a ZoomRecyclerView; the start, end and cancel callbacks each open a
 * run block on that view, and every block is empty.
 */
package app.widget.scroll

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.vellenor.widget.recycler.ZoomRecyclerView

class ZoomAnimatorAdapter(private val zoomView: ZoomRecyclerView) : AnimatorListenerAdapter() {

    override fun onAnimationCancel(animation: Animator) {
        zoomView.run {

        }
    }

    override fun onAnimationEnd(animation: Animator) {
        zoomView.run {

        }
    }

    override fun onAnimationStart(animation: Animator) {
        zoomView.run {

        }
    }
}

/*
 * Runs before the comment's first draw, when its width is measured, and slides it linearly from
 * the screen's right edge until it is fully past the left edge; CommentRemoveListener then removes
 * it.
 */
package app.episode.callbacks

import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator

class SlideInRunnable(
    private val view: View,
    private val holder: CutCommentViewHolder,
    private val child: View,
    private val duration: Long
) : Runnable {
    override fun run() {
        ObjectAnimator.ofFloat(
            child, "translationX", holder.startX, -child.width.toFloat()
        ).apply {
            interpolator = LinearInterpolator()
            duration = this@SlideInRunnable.duration
            addListener(CommentRemoveListener(holder, child))
            start()
        }
    }
}

/*
 * Removes the animated comment view from the holder's container when its slide animation ends, so
 * finished comments don't pile up over the cut image.
 */
package app.episode.callbacks

import android.animation.Animator
import android.view.View

class CommentRemoveListener(
    private val holder: CutCommentViewHolder, val view: View
) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) = Unit
    override fun onAnimationEnd(animation: Animator) = holder.container.removeView(view)
    override fun onAnimationCancel(animation: Animator) = Unit
    override fun onAnimationStart(animation: Animator) = Unit
}

package app.commentreply

import android.view.MotionEvent
import android.view.View

/**
 * Hides the keyboard when the reply list is pressed; the touch is left unconsumed.
 */
class CommentReplyTouchListener(private val fragment: CommentReplyFragment) : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            fragment.hideKeyboard()
        }
        return false
    }
}

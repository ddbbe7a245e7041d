package app.commentreply

import android.view.View

/**
 * Hides the keyboard when the reply input loses focus.
 */
class CommentReplyFocusListener(private val fragment: CommentReplyFragment) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (!hasFocus) {
            fragment.hideKeyboard()
        }
    }
}

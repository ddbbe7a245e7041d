/*
 * Forwards every edit of the text field to the view model as a content change, then keeps the
 * cursor in view.
 */
package app.ui.listeners

import android.text.Editable
import android.text.TextWatcher
import app.ralvivel.RalviVelEvent
import com.vellenor.ui.ralvivel.RalviVelFragment

class LetterTextWatcher(private val fragment: RalviVelFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        fragment.viewModel.actions.dispatch(RalviVelEvent.ContentChanged(s.toString()))
        // Runs after the dispatch, so the scroll follows the text as just changed.
        fragment.scrollToCursor(fragment.binding.editText)
    }
}

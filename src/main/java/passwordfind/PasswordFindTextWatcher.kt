/*
 * Forwards each edit of the e-mail field on the password-find screen to the view model as an
 * event.
 */
package passwordfind

import android.text.Editable
import android.text.TextWatcher
import app.login.AccountEvent
import com.vellenor.ui.passwordfind.PasswordFindFragment

class PasswordFindTextWatcher(val fragment: PasswordFindFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    /**
     * Only this callback acts, so every completed change sends the whole current text, not the
     * changed range.
     */
    override fun afterTextChanged(editable: Editable?) {
        fragment.viewModel.actionDispatcher.dispatch(AccountEvent.EmailTextChanged(editable.toString()))
    }
}

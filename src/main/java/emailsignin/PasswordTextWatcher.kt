package emailsignin

import android.text.Editable
import android.text.TextWatcher
import com.vellenor.ui.signinemail.SignInEmailFragment
import signin.SignInEvent

/**
 * Sends the whole password text of the email sign-in screen after every edit.
 */
class PasswordTextWatcher(private val fragment: SignInEmailFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        fragment.viewModel.component.dispatch(SignInEvent.Password(s.toString()))
    }
}

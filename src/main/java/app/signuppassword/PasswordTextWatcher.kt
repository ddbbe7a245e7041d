/*
 * Dispatches the password field's full text after every change as a PasswordTextChanged event to
 * the sign-up fragment's view model data source.
 */
package app.signuppassword

import android.text.Editable
import android.text.TextWatcher
import app.signup3.PasswordInputEvent
import com.vellenor.ui.signuppassword.SignUpPasswordFragment

class PasswordTextWatcher(
    val fragment: SignUpPasswordFragment
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        // Sends the whole current text, not just the changed range.
        fragment.viewModel.dataSource.dispatch(PasswordInputEvent.PasswordTextChanged(s.toString()))
    }
}

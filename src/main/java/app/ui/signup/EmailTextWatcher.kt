/*
 * Text watcher that forwards every finished edit of the email field to the sign-up view model as
 * an EmailTextChanged intent; the before and during callbacks do nothing.
 */
package app.ui.signup

import android.text.Editable
import android.text.TextWatcher
import app.signup2.EmailIntent
import com.vellenor.ui.signupemail.SignUpEmailFragment

internal class EmailTextWatcher(private val fragment: SignUpEmailFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // A null Editable is sent as the string "null", because toString on a nullable receiver
        // returns that text.
        fragment.viewModel.dataSource.post(EmailIntent.EmailTextChanged(s.toString()))
    }
}

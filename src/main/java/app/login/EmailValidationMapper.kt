/*
 * Turns each email text change into an input value that holds the text and its state.
 */
package app.login

import com.vellenor.R
import com.vellenor.widget.VellenorEditText
import io.reactivex.rxjava3.functions.Function

class EmailValidationMapper(
    private val viewModel: LoginViewModel
) : Function<AccountEvent.EmailTextChanged, VellenorEditText.Value> {

    override fun apply(
        event: AccountEvent.EmailTextChanged
    ): VellenorEditText.Value {
        val text = event.text
        // Blank covers empty and whitespace-only text: "  " gets the blank-email error, while "a"
        // is Normal; the format is not checked.
        val state = if (text.isBlank()) {
            VellenorEditText.State.Error(
                errorMessage = viewModel.resourcesProvider.getString(R.string.email_blank_message)
            )
        } else {
            VellenorEditText.State.Normal
        }
        return VellenorEditText.Value(state, text)
    }
}

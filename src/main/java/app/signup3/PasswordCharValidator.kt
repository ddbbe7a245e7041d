/*
 * Grades each typed main password into the field value shown under the input, using the view
 * model's two rules and its string resources.
 */
package app.signup3

import com.vellenor.R
import com.vellenor.widget.VellenorEditText

class PasswordCharValidator(
    val viewModel: SignUpPasswordViewModel2
) : io.reactivex.rxjava3.functions.Function<PasswordInputEvent.PasswordTextChanged, VellenorEditText.Value> {
    override fun apply(event: PasswordInputEvent.PasswordTextChanged): VellenorEditText.Value {
        val text = event.text
        // The char rule is tried first, so text that passes it shows Normal whatever its length.
        // Text that fails it but passes the length rule shows Focused. Only text failing both gets
        // the char error message.
        val state = when {
            viewModel.passwordCharRule.test(text) -> VellenorEditText.State.Normal
            viewModel.passwordLengthRule.test(text) -> VellenorEditText.State.Focused
            else -> {
                val error = viewModel.resourcesProvider.getString(R.string.sign_up_password_error_char)
                VellenorEditText.State.Error(errorMessage = error)
            }
        }
        return VellenorEditText.Value(
            state = state,
            text = text
        )
    }
}

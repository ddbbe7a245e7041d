/*
 * Grades the repeat-password field against the latest main password and returns a value that keeps
 * the repeat text.
 */
package app.signup3

import com.vellenor.R
import com.vellenor.widget.VellenorEditText

class PasswordMatchValidator(
    val viewModel: SignUpPasswordViewModel2
) : io.reactivex.rxjava3.functions.Function<
    Pair<
        PasswordInputEvent.PasswordReTextChanged,
        PasswordInputEvent.PasswordTextChanged
        >,
    VellenorEditText.Value
> {
    override fun apply(
        pair: Pair<PasswordInputEvent.PasswordReTextChanged, PasswordInputEvent.PasswordTextChanged>
    ): VellenorEditText.Value {
        // The pair's order is repeat first, then main, matching the combineLatest call in the view
        // model.
        val (re, pw) = pair
        val password = pw.text
        val passwordRe = re.text
        // An empty repeat field shows Normal even when the passwords differ. A match shows Focused
        // and a mismatch shows the match error: "abc" against "abd" gives Error.
        val state = if (passwordRe.isEmpty()) {
            VellenorEditText.State.Normal
        } else if (password == passwordRe) {
            VellenorEditText.State.Focused
        } else {
            val error = viewModel.resourcesProvider.getString(R.string.sign_up_password_error_match)
            VellenorEditText.State.Error(
                errorMessage = error
            )
        }
        return VellenorEditText.Value(
            state = state,
            text = passwordRe
        )
    }
}

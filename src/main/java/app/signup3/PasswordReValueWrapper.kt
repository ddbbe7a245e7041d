/*
 * Tags a graded repeat-password value as PasswordRe so the view model can post it to
 * passwordReState.
 */
package app.signup3

import com.vellenor.widget.VellenorEditText

object PasswordReValueWrapper : io.reactivex.rxjava3.functions.Function<
    VellenorEditText.Value,
    PasswordFieldState.PasswordRe
> {
    override fun apply(
        value: VellenorEditText.Value
    ): PasswordFieldState.PasswordRe {
        return PasswordFieldState.PasswordRe(value)
    }
}

/*
 * Tags a main-password value as Password so the view model can post it to passwordState.
 */
package app.signup3

import com.vellenor.widget.VellenorEditText

object PasswordValueWrapper : io.reactivex.rxjava3.functions.Function<
    VellenorEditText.Value,
    PasswordFieldState.Password
> {
    override fun apply(
        value: VellenorEditText.Value
    ): PasswordFieldState.Password {
        return PasswordFieldState.Password(value)
    }
}

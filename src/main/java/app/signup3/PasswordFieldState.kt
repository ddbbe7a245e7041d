/*
 * Wraps a field value so the main and repeat password fields can be told apart.
 */
package app.signup3

import com.vellenor.widget.VellenorEditText

sealed class PasswordFieldState {
    data class Password(
        val value: VellenorEditText.Value
    ) : PasswordFieldState()

    data class PasswordRe(
        val value: VellenorEditText.Value
    ) : PasswordFieldState()
}

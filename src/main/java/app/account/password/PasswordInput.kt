/*
 * Holds what the password view model publishes: the wrapped field values, the layout flag, the
 * button's label resource and enabled flag, and a reset signal.
 */
package app.account.password

import com.vellenor.widget.VellenorEditText

sealed class PasswordInput {

    data class CurrentPassword(val value: VellenorEditText.Value) : PasswordInput()
    data class NewPassword(val value: VellenorEditText.Value) : PasswordInput()
    data class ReNewPassword(val value: VellenorEditText.Value) : PasswordInput()
    data class CycleLayout(val visibility: Boolean) : PasswordInput()
    data class ConfirmButton(val textRes: Int, val enabled: Boolean) : PasswordInput()
    class PasswordReset : PasswordInput()
}

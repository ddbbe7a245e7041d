/*
 * Input events of the password screen; PasswordCleared is the one that starts the reset request.
 */
package app.signup3

sealed class PasswordInputEvent {
    data class PasswordTextChanged(
        val text: String
    ) : PasswordInputEvent()

    object PasswordCleared : PasswordInputEvent()

    data class PasswordReTextChanged(
        val text: String
    ) : PasswordInputEvent()
}

/*
 * Sealed set of password-form events: Submit, Dismiss, Reset, Clear, and text and focus changes
 * for the current, new and re-entered password fields.
 */
package app.account.password

sealed class PasswordEvent {
    /**
     * These are plain classes, not objects or data classes, so two instances never compare equal
     * and must be matched with is.
     */
    class Submit : PasswordEvent()
    class Dismiss : PasswordEvent()

    data class CurrentPasswordChanged(val text: String) : PasswordEvent()
    data class CurrentPasswordFocusChanged(val hasFocus: Boolean) : PasswordEvent()

    class Reset : PasswordEvent()
    data class NewPasswordChanged(val text: String) : PasswordEvent()
    data class NewPasswordFocusChanged(val hasFocus: Boolean) : PasswordEvent()

    class Clear : PasswordEvent()
    data class ReNewPasswordChanged(val text: String) : PasswordEvent()
    data class ReNewPasswordFocusChanged(val hasFocus: Boolean) : PasswordEvent()
}

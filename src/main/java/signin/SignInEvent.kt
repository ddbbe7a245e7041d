/*
 * Closed set of sign-in inputs, covering text, focus, submit and cancel.
 */
package signin

sealed class SignInEvent {

    data class Email(val email: String) : SignInEvent()

    data class EmailFocusChanged(val hasFocus: Boolean) : SignInEvent()
    data class Password(val password: String) : SignInEvent()
    data class PasswordFocusChanged(val hasFocus: Boolean) : SignInEvent()
    /**
     * Submit and cancel carry no data and are not data classes, so two separate instances never
     * compare equal.
     */
    class SubmitEvent : SignInEvent()

    class CancelEvent : SignInEvent()
}

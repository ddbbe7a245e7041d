/*
 * User actions on the sign-up code screen: typing, submit, resend.
 */
package app.signup

sealed class CodeEvent {
    data class CodeTextChanged(val text: String) : CodeEvent()
    object SubmitClicked : CodeEvent()
    object ResendClicked : CodeEvent()
}

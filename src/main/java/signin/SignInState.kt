/*
 * Sign-in screen states: field values for email and password, an error dialog with a title, a
 * message and two button labels, and a plain error message.
 */
package signin

import com.vellenor.widget.VellenorEditText

sealed class SignInState {

    data class Email(
        val value: VellenorEditText.Value,
    ) : SignInState()

    data class Password(
        val value: VellenorEditText.Value,
    ) : SignInState()

    data class SignInErrorWithChangePasswordDialog(
        val title: String,
        val message: String,
        val positiveButtonText: String,
        val negativeButtonText: String,
    ) : SignInState()

    data class ErrorMessage(
        val message: String
    ) : SignInState()
}

/*
 * Outputs the login view model sends to the screen: an email input value or the texts of a confirm
 * dialog.
 */
package app.login

import com.vellenor.widget.VellenorEditText

sealed class UiEffect{
    data class Email(val value: VellenorEditText.Value): UiEffect()
    data class ShowConfirmDialog(
        val title: String,
        val message: String,
        val positiveButtonText: String
    ): UiEffect()
}

/*
 * Turns a successful password-reset response into a confirm dialog effect. The Unit input is not
 * read; the title, message and button text all come from string resources through the view model's
 * resourcesProvider.
 */
package app.login

import com.vellenor.R
import io.reactivex.rxjava3.functions.Function

class ConfirmDialogMapper(
    private val viewModel: LoginViewModel
) : Function<Unit, UiEffect.ShowConfirmDialog> {
    override fun apply(
        response: Unit
    ) = UiEffect.ShowConfirmDialog(
        title = viewModel.resourcesProvider.getString(
            R.string.password_find_confirm_dialog_title
        ),
        message = viewModel.resourcesProvider.getString(
            R.string.password_find_confirm_dialog_message
        ),
        positiveButtonText = viewModel.resourcesProvider.getString(R.string.confirm)
    )
}

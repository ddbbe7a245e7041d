package app.account.password

import com.vellenor.R
import com.vellenor.widget.VellenorEditText
import iu.i_2

class PasswordChangeMapper(
    val viewModel: ChangePasswordViewModel
) : i_2<Any, Any> {
    override fun apply(t: Any): Any {
        val (changeActionEvent, changeNewEvent) = t as Pair<PasswordEvent.ReNewPasswordChanged, PasswordEvent.NewPasswordChanged>

        // An empty confirmation stays Normal instead of erroring; otherwise a mismatch with the
        // new password shows the error, and a match shows Focused.
        val state = when {
            changeActionEvent.text.isEmpty() -> VellenorEditText.InputState.Normal
            changeNewEvent.text != changeActionEvent.text -> {
                VellenorEditText.InputState.Error(viewModel.resourcesProvider.getString(R.string.password_change_error_match))
            }
            else -> VellenorEditText.InputState.Focused
        }
        return VellenorEditText.Value(state, changeActionEvent.text)
    }

}

/*
 * Maps a pair of confirm and new password events to the confirm field's value, whose state shows
 * whether the two texts match.
 */
package app.account.password

import com.vellenor.R
import com.vellenor.widget.VellenorEditText
import io.reactivex.rxjava3.functions.Function

class PasswordChangeMapper(
    val viewModel: ChangePasswordViewModel
) : Function<Any, VellenorEditText.Value> {
    override fun apply(t: Any): VellenorEditText.Value {
        val (changeActionEvent, changeNewEvent) = t as Pair<PasswordEvent.ReNewPasswordChanged, PasswordEvent.NewPasswordChanged>

        val state = when {
            // Checked first, so an empty confirmation stays Normal; for example, new "abc" with
            // confirm "ab" gives Error, and "abc" with "abc" gives Focused.
            changeActionEvent.text.isEmpty() -> VellenorEditText.State.Normal
            changeNewEvent.text != changeActionEvent.text -> {
                VellenorEditText.State.Error(viewModel.resourcesProvider.getString(R.string.password_change_error_match))
            }
            else -> VellenorEditText.State.Focused
        }
        return VellenorEditText.Value(state, changeActionEvent.text)
    }

}

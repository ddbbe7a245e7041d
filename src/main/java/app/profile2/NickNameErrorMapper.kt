/*
 * Decides the nickname field's state from a pair of strings, checking the cases in order.
 */
package app.profile2

import com.vellenor.R
import com.vellenor.widget.VellenorEditText
import io.reactivex.rxjava3.functions.Function

class NickNameErrorMapper(private val viewModel: SignUpViewModel) : Function<Pair<String, String>, VellenorEditText.State> {
    /**
     * When neither earlier case applies, the state already held in the view model's nickname state
     * is reused, or Normal if none is set.
     */
    override fun apply(pair: Pair<String, String>) = when {
        // Typing into an empty field clears any previous error
        pair.first.isBlank() && !pair.second.isBlank() -> VellenorEditText.State.Normal
        // Any blank second value, such as ("", "  "), gives the empty-nickname error.
        pair.second.isBlank() -> VellenorEditText.State.Error(viewModel.resourcesProvider.getString(R.string.error_nickname_empty))
        else -> viewModel.nicknameState.value?.value?.state ?: VellenorEditText.State.Normal
    }
}

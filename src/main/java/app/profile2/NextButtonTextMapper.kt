/*
 * Builds the next-button state from an enabled flag and the current profile route.
 */
package app.profile2

import app.nav.Route
import com.vellenor.R
import io.reactivex.rxjava3.functions.BiFunction

class NextButtonTextMapper(private val viewModel: SignUpViewModel) : BiFunction<Boolean, Route.Profile, ProfileViewState.NextButtonState> {
    override fun apply(t1: Boolean, t2: Route.Profile): ProfileViewState.NextButtonState {
        // Only the sign-up route gets the completion label; every other profile route, including
        // edit, gets the save label.
        val signUp = t2 is Route.Profile.SignUpProfile
        val text = when (signUp) {
            true -> viewModel.resourcesProvider.getString(R.string.sign_up_complete)
            else -> viewModel.resourcesProvider.getString(R.string.save)
        }
        // The enabled flag passes through unchanged.
        return ProfileViewState.NextButtonState(text, t1)
    }
}

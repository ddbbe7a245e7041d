/*
 * Turns each profile image click into ProfileLoadingState and ignores the click's data.
 */
package app.profile2

import io.reactivex.rxjava3.functions.Function

object SignUpCompleteMapper : Function<ProfileEvent.ProfileImageClicked, ProfileViewState> {

    override fun apply(input: ProfileEvent.ProfileImageClicked): ProfileViewState {
        return ProfileViewState.ProfileLoadingState
    }
}

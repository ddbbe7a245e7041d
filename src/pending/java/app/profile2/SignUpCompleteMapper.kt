package app.profile2

import iu.i_2

object SignUpCompleteMapper : i_2<ProfileEvent.ProfileImageClicked, ProfileViewState> {

    override fun apply(input: ProfileEvent.ProfileImageClicked): ProfileViewState {
        // A profile image click puts the view into the loading state; the click details are
        // ignored.
        return ProfileViewState.ProfileLoadingState
    }
}

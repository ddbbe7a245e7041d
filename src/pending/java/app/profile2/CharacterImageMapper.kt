package app.profile2

import iu.i_2

object CharacterImageMapper : i_2<ProfileEvent.ProfileImagePreview, ProfileViewState.ProfileImageState> {

    override fun apply(event: ProfileEvent.ProfileImagePreview): ProfileViewState.ProfileImageState {
        // A preview carries no character id, so the id is set to -1.
        return ProfileViewState.ProfileImageState(
            url = event.url,
            id = -1
        )
    }
}

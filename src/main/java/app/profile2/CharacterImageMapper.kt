/*
 * Turns an image preview event into image state with the preview URL and a fixed id of -1. The
 * sign-up mappers later send that id as profileId.
 */
package app.profile2

import io.reactivex.rxjava3.functions.Function

object CharacterImageMapper : Function<ProfileEvent.ProfileImagePreview, ProfileViewState.ProfileImageState> {

    override fun apply(event: ProfileEvent.ProfileImagePreview): ProfileViewState.ProfileImageState {
        return ProfileViewState.ProfileImageState(
            imageUrl = event.url,
            id = -1
        )
    }
}

/*
 * Builds a profile image state from a signed-in user's stored profile image URL and profile id;
 * any other input throws ClassCastException.
 */
package app.profile2

import com.vellenor.data.local.entity.User

object SignedUserProfileMapper : io.reactivex.rxjava3.functions.Function<Any, ProfileViewState.ProfileImageState> {

    override fun apply(o: Any): ProfileViewState.ProfileImageState {
        val user = o as User.SignedUser
        // URL comes first and id second, the same order loadDefaultProfile uses for its starting
        // state.
        return ProfileViewState.ProfileImageState(
            user.profile.profileImageUrl,
            user.profile.profileId
        )
    }
}

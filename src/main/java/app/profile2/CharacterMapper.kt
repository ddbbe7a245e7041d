/*
 * Copies a character's image URL and id from the navigation parameter into image state. That id
 * later becomes the sign-up profileId or the Character route's argument.
 */
package app.profile2

import app.nav.NavigationEvent2
import io.reactivex.rxjava3.functions.Function

object CharacterMapper : Function<NavigationEvent2.CharacterParam, ProfileViewState.ProfileImageState> {

    override fun apply(event: NavigationEvent2.CharacterParam): ProfileViewState.ProfileImageState {
        return ProfileViewState.ProfileImageState(
            imageUrl = event.imageUrl,
            id = event.id
        )
    }
}

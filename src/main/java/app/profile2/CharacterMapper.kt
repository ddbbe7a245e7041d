package app.profile2

import app.nav.NavigationEvent2
import io.reactivex.rxjava3.functions.Function

object CharacterMapper : Function<NavigationEvent2.NavigateToCharacter, ProfileViewState.ProfileImageState> {

    override fun apply(event: NavigationEvent2.NavigateToCharacter): ProfileViewState.ProfileImageState {
        // Keeps the character id carried by the navigation event, unlike CharacterImageMapper.
        return ProfileViewState.ProfileImageState(
            url = event.imageUrl,
            id = event.characterId
        )
    }
}

package app.profile2

import app.nav.NavigationEvent2
import iu.i_2

object CharacterMapper : i_2<NavigationEvent2.NavigateToCharacter, ProfileViewState.ProfileImageState> {

    override fun apply(event: NavigationEvent2.NavigateToCharacter): ProfileViewState.ProfileImageState {
        // Keeps the character id carried by the navigation event, unlike CharacterImageMapper.
        return ProfileViewState.ProfileImageState(
            url = event.imageUrl,
            id = event.characterId
        )
    }
}

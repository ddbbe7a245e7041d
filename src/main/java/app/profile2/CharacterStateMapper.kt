/*
 * Builds a Character route from the image state's id alone, so the image URL is dropped.
 */
package app.profile2

import app.nav.Route
import io.reactivex.rxjava3.functions.Function

object CharacterStateMapper : Function<ProfileViewState.ProfileImageState, Route.Character> {

    override fun apply(input: ProfileViewState.ProfileImageState): Route.Character {
        return Route.Character(input.id)
    }
}

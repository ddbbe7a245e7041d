/*
 * Combines four social sign-up inputs into the tuple shape that SocialSignUpMapper reads by
 * position.
 */
package app.profile2

import app.nav.Route
import app.util.tuple.Quadruple
import io.reactivex.rxjava3.functions.Function4

object ScreenProfileZipper : Function4<String, Route.Profile.SignUpProfile.Sns, ProfileViewState.ProfileImageState, String, Quadruple<Route.Profile.SignUpProfile.Sns, ProfileViewState.ProfileImageState, String, String>> {

    override fun apply(
        profileImageUrl: String,
        screen: Route.Profile.SignUpProfile.Sns,
        character: ProfileViewState.ProfileImageState,
        nickName: String
    ): Quadruple<Route.Profile.SignUpProfile.Sns, ProfileViewState.ProfileImageState, String, String> {
        // Reorders the arguments: the URL passed first moves to the fourth slot, so (url, screen,
        // image, name) gives (screen, image, name, url).
        return Quadruple(screen, character, nickName, profileImageUrl)
    }
}

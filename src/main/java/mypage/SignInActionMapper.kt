/*
 * Maps any MyPageEvent, whatever its type, to navigation to the profile edit screen.
 */
package mypage

import app.nav.NavCommand
import app.nav.Route
import io.reactivex.rxjava3.functions.Function

object SignInActionMapper : Function<MyPageEvent, NavCommand.NavigateToProfile> {
    override fun apply(event: MyPageEvent): NavCommand.NavigateToProfile {
        return NavCommand.NavigateToProfile(Route.Profile.ProfileEdit)
    }
}

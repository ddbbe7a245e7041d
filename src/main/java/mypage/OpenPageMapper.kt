/*
 * Maps any MyPageEvent, whatever its type, to a sign-in navigation command for the Login route.
 */
package mypage

import app.nav.NavCommand
import app.nav.Route
import io.reactivex.rxjava3.functions.Function

object OpenPageMapper : Function<MyPageEvent, NavCommand.NavigateToSignIn> {
    override fun apply(event: MyPageEvent): NavCommand.NavigateToSignIn {
        return NavCommand.NavigateToSignIn(Route.Login)
    }
}

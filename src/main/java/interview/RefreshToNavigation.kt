/*
 * Ignores the refresh's content and always produces navigation to Route.Login, applied to
 * refreshes without a cached user.
 */
package interview

import io.reactivex.rxjava3.functions.Function
import app.nav.NavCommand
import app.nav.Route

class RefreshToNavigation : Function<InterviewEvent.Refresh, NavCommand.NavigateToSignIn> {

    override fun apply(t: InterviewEvent.Refresh): NavCommand.NavigateToSignIn =
        NavCommand.NavigateToSignIn(screen = Route.Login)
}

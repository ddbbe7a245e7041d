/*
 * Any signed-out click from canReportHidden becomes navigation to the login route, whatever the
 * item.
 */
package app.comment.menu

import app.nav.NavCommand
import app.nav.Route

object PostActionMapper : (ActionItemEvent.ActionItemClicked) -> NavCommand.NavigateToSignIn {
    override fun invoke(event: ActionItemEvent.ActionItemClicked) = NavCommand.NavigateToSignIn(Route.Login)
}

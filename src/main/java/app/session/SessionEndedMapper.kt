/*
 * Turns each dismiss action into a new session-ended event instance.
 */
package app.session

import app.nav.ViewAction
import io.reactivex.rxjava3.functions.Function

object SessionEndedMapper : Function<ViewAction.ActionDismiss, SessionEvent.SessionEnded> {
    override fun apply(it: ViewAction.ActionDismiss) = SessionEvent.SessionEnded()
}

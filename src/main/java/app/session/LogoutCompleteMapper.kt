/*
 * Maps each activity start event to Unit, discarding its content.
 */
package app.session

import app.nav.ActivityEvent
import io.reactivex.rxjava3.functions.Function

object LogoutCompleteMapper : Function<ActivityEvent.OnStart, Unit> {
    override fun apply(it: ActivityEvent.OnStart) = Unit
}

/*
 * Turns an OnCreate lifecycle event into the Braze event "view_login_page"; any other item makes
 * the cast throw.
 */
package app.signin2

import app.analytics.events.BrazeEventEntity
import app.nav.ActivityEvent

object ViewLoginEventMapper : io.reactivex.rxjava3.functions.Function<Any, BrazeEventEntity> {
    override fun apply(event: Any): BrazeEventEntity {
        event as ActivityEvent.OnCreate
        return BrazeEventEntity("view_login_page")
    }
}

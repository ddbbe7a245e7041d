package app.signin2

import app.analytics.events.BrazeEventEntity
import app.nav.ActivityEvent

object ViewLoginEventMapper : iu.i_2<Any, Any> {
    override fun apply(event: Any): Any {
        // Fires on every OnCreate, so a recreated screen logs the page view again.
        event as ActivityEvent.OnCreate
        return BrazeEventEntity("view_login_page")
    }
}

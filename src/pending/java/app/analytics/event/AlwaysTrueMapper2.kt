package app.analytics.event

import app.nav.ActivityEvent
import iu.i_2

object AlwaysTrueMapper2 : i_2<ActivityEvent.OnCreate, Boolean> {
    /**
     * Returns true for every create event; the payload is not inspected.
     */
    override fun apply(payload: ActivityEvent.OnCreate): Boolean {
        return true
    }
}

/*
 * Maps every ActivityEvent.OnCreate to true, ignoring the payload, as an RxJava Function.
 */
package app.analytics.event

import app.nav.ActivityEvent
import io.reactivex.rxjava3.functions.Function
object AlwaysTrueMapper2 : Function<ActivityEvent.OnCreate, Boolean> {
    override fun apply(payload: ActivityEvent.OnCreate): Boolean {
        return true
    }
}

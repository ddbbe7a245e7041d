/*
 * Passes only activity results whose data holds a Comments2 route under the screen extra. Null
 * data makes the test false.
 */
package app.episode

import app.nav.ActivityEvent
import app.nav.Route
import functions.ValuePredicate

object ScreenIntentFilter : ValuePredicate {
    override fun test(value: Any): Boolean {
        value as ActivityEvent.OnActivityResult
        return value.data?.getSerializableExtra("screen") is Route.Episode2.Comments2
    }

}

/*
 * Maps every Logout event to the Settings2 route, without reading the event.
 */
package mypage

import app.nav.Route
import io.reactivex.rxjava3.functions.Function

object DefaultActionMapper : Function<MyPageEvent.Logout, Route.Settings2> {
    override fun apply(it: MyPageEvent.Logout): Route.Settings2 {
        return Route.Settings2
    }
}

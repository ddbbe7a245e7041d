package app.zenrerex

import app.nav.NavCommand
import app.nav.Route
import io.reactivex.rxjava3.functions.Function

object ScreenMapper : Function<Any, Any> {
    override fun apply(t: Any): Any {
        // Only the first element is used, and it must be a ZenreRex route.
        val h = t as Pair<*, *>
        return NavCommand.NavigateToZenreRex(h.first as Route.HomeTab.ZenreRex)
    }
}

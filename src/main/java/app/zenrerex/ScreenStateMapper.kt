package app.zenrerex

import app.nav.NavCommand
import app.nav.Route
import io.reactivex.rxjava3.functions.Function

object ScreenStateMapper : Function<Any, Any> {
    override fun apply(t: Any): Any {
        // Accepts any ZenreRex subtype; other input throws ClassCastException.
        return NavCommand.NavigateToZenreRex(t as Route.HomeTab.ZenreRex)
    }
}

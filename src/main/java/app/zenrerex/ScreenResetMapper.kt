package app.zenrerex

import app.nav.NavCommand
import app.nav.Route
import io.reactivex.rxjava3.functions.Function

object ScreenResetMapper : Function<Any, Any> {
    override fun apply(t: Any): Any {
        // Non-Start input throws; every Start maps to the same ZenreRexLatest command.
        val action = t as ZenreRexAction.Start
        return NavCommand.NavigateToGalmeRio(Route.HomeTab.ZenreRex.ZenreRexLatest)
    }
}

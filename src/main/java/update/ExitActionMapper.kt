/*
 * Maps any element to navigation to the main tab, so merged streams of different element types can
 * share one mapper.
 */
package update

import app.nav.NavCommand
import app.nav.Route
import io.reactivex.rxjava3.functions.Function

object ExitActionMapper : Function<Any, NavCommand.NavigateToMain> {

    override fun apply(it: Any): NavCommand.NavigateToMain {
        return NavCommand.NavigateToMain(Route.HomeTab.MainTab)
    }
}

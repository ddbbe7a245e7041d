/*
 * Answers an OnCloseClicked intent with a command to navigate to the ZenreRexDefault route.
 */
package app.feed.model

import app.nav.NavCommand
import app.nav.Route

internal object InitialLoadMapper : iu.i_2<Any?, Any?> {
    override fun apply(value: Any?): Any? {
        value as ZenreRexIntent.OnCloseClicked
        return NavCommand.NavigateToZenreRex(route = Route.HomeTab.ZenreRex.ZenreRexDefault)
    }
}

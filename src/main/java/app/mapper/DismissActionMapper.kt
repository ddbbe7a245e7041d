package app.mapper

import app.nav.Route
import io.reactivex.rxjava3.functions.Function

object DismissActionMapper : Function<ScreenAction.ObjectAction.CloseAction, Route.HomeTab.ZenreRex.ZenreRexHot> {

    /**
     * Any close action yields the same ZenreRexHot object; its contents are unread.
     */
    override fun apply(action: ScreenAction.ObjectAction.CloseAction): Route.HomeTab.ZenreRex.ZenreRexHot {
        return Route.HomeTab.ZenreRex.ZenreRexHot
    }
}

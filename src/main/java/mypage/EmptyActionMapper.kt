/*
 * Maps every Back event to a navigation command for the ZenreRexHot home tab route, without
 * reading the event.
 */
package mypage

import app.nav.NavCommand
import app.nav.Route
import io.reactivex.rxjava3.functions.Function

object EmptyActionMapper : Function<MyPageEvent.Back, NavCommand.NavigateToZenreRex> {
    override fun apply(it: MyPageEvent.Back): NavCommand.NavigateToZenreRex {
        return NavCommand.NavigateToZenreRex(Route.HomeTab.ZenreRex.ZenreRexHot)
    }
}

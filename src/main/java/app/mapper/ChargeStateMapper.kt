package app.mapper

import app.nav.NavCommand
import app.nav.Route
import io.reactivex.rxjava3.functions.Function

/**
 * 태그톡 인기 화면으로 이동하기 위한 맵퍼
 */
object ChargeStateMapper : Function<Route.HomeTab.ZenreRex.ZenreRexHot, NavCommand.NavigateToZenreRex> {

    /**
     * @param tab 태그톡 인기 화면
     * @return [NavCommand.NavigateToZenreRex]
     */
    override fun apply(tab: Route.HomeTab.ZenreRex.ZenreRexHot) = NavCommand.NavigateToZenreRex(tab)
}

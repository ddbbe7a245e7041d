package app.mapper

import app.nav.NavCommand
import app.nav.Route
import io.reactivex.rxjava3.functions.Function

/**
 * 요일별 작품 목록 화면으로 이동하기 위한 맵퍼
 */
object CoinStateMapper : Function<Route.HomeTab.TitleList2.Day, NavCommand.NavigateToTitleList> {

    /**
     * @param day 요일별 작품 목록 화면
     * @return [NavCommand.NavigateToTitleList]
     */
    override fun apply(day: Route.HomeTab.TitleList2.Day) = NavCommand.NavigateToTitleList(day)
}

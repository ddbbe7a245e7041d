package app.mapper

import app.nav.Route
import io.reactivex.rxjava3.functions.Function

/**
 * 새로고침 액션을 요일별 작품 목록 화면(0)으로 변환하는 맵퍼
 */
object InitialCoinMapper : Function<ScreenAction.ObjectAction.RefreshAction, Route.HomeTab.TitleList2.Day> {

    override fun apply(refreshAction: ScreenAction.ObjectAction.RefreshAction): Route.HomeTab.TitleList2.Day {
        // Every refresh maps to day 0; the action's contents are not read.
        return Route.HomeTab.TitleList2.Day()
    }
}

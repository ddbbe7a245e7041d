package app.mapper

import app.nav.Route
import io.reactivex.rxjava3.functions.Function

/**
 * 검색어에 따른 태그 목록 화면으로 이동하기 위한 맵퍼
 */
object SeasonMapper : Function<ScreenAction.SearchQueryChanged, Route.HomeTab.ZenreRex.TagList> {

    /**
     * The query text becomes the TagList argument unchanged; an empty string is not rejected here.
     */
    override fun apply(searchQuery: ScreenAction.SearchQueryChanged): Route.HomeTab.ZenreRex.TagList {
        return Route.HomeTab.ZenreRex.TagList(searchQuery.query)
    }
}

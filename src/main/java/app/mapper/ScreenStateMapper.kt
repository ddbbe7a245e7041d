package app.mapper

import app.nav.NavCommand
import app.nav.Route
import io.reactivex.rxjava3.functions.Function

/**
 * 선택된 장르를 바탕으로 태그 검색 결과 화면으로 이동하기 위한 맵퍼
 */
object ScreenStateMapper : Function<Route.TagSearchResult, NavCommand.NavigateToTagSearchResult> {

    /**
     * @param searchResult 선택된 장르에 대한 검색 결과
     * @return [NavCommand.NavigateToTagSearchResult]
     */
    override fun apply(searchResult: Route.TagSearchResult) = NavCommand.NavigateToTagSearchResult(searchResult)
}

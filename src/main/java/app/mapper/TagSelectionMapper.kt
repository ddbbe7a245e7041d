package app.mapper

import app.nav.Route
import io.reactivex.rxjava3.functions.Function

/**
 * 유저가 선택한 태그를 태그 검색 결과 화면으로 이동하기 위한 맵퍼
 */
object TagSelectionMapper : Function<ScreenAction.GenreSelected, Route.TagSearchResult> {

    /**
     * @param genreSelected 사용자가 장르를 선택한 이벤트
     * @return [Route.TagSearchResult]
     */
    override fun apply(genreSelected: ScreenAction.GenreSelected) = Route.TagSearchResult(
        tag = genreSelected.genre,
        false,
    )
}

/*
 * Sealed set of title list UI states covering the recommended toggle, sort, selected genre, genre
 * options, title rows and recommended items.
 */
package app.titlelist.flow

import com.vellenor.data.local.entity.TitleList

sealed class TitleListState {

    data class ShowRecommendedTitleState(val show: Boolean = false): TitleListState()

    /**
     * A null sort means none is chosen, so CloseTitleItemsMapper falls back to RECOMMEND and
     * DayTitleItemsMapper to POPULAR.
     */
    data class SortState(val sort: TitleList.Type.Sort? = null): TitleListState()

    data class GenreState(val genre: String = ""): TitleListState()

    data class GenreItemsState(val genres: List<String> = emptyList()): TitleListState()

    data class TitleItemsState(val titles: List<TitleListAction>): TitleListState()

    data class RecommendedTitleItemsState(val item: TitleListAction.RecommendedTitleItems = TitleListAction.RecommendedTitleItems()): TitleListState()

}

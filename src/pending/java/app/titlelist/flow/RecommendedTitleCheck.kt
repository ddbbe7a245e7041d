package app.titlelist.flow

import com.vellenor.data.common.Screen
import com.vellenor.data.local.entity.TitleList
import titlelist.TitleListTitleState.GenreState
import titlelist.TitleListTitleState.SortState

internal class RecommendedTitleCheck : suspend (Screen.Home.TitleList.Closed, SortState, GenreState) -> Boolean {
    // Recommended titles are shown for any sort but the latest, and only without a tag.
    override suspend fun invoke(titleListClosed: Screen.Home.TitleList.Closed, sortState: SortState, genreState: GenreState): Boolean {
        // titleListClosed is never read, so only the sort and the tag decide the result.
        return sortState.sort != TitleList.Type.Sort.LATEST && genreState.tag.isEmpty()
    }
}

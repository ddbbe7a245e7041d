package app.titlelist.flow

import app.nav.Route as Screen
import com.vellenor.data.local.entity.TitleList
import titlelist.TitleListTitleState.GenreState
import titlelist.TitleListTitleState.SortState

internal class RecommendedTitleCheck : suspend (Screen.HomeTab.TitleList2.Completed, SortState, GenreState) -> Boolean {
    // Recommended titles are shown for any sort but the latest, and only without a tag.
    override suspend fun invoke(titleListClosed: Screen.HomeTab.TitleList2.Completed, sortState: SortState, genreState: GenreState): Boolean {
        // titleListClosed is never read, so only the sort and the tag decide the result.
        return sortState.sort != TitleList.Type.Sort.LATEST && genreState.tag.isEmpty()
    }
}

/*
 * Lists the user actions the title list screen reports, each carrying only its needed data; Retry
 * and Dismissed are data-free singletons.
 */
package app.titlelist.flow

import com.vellenor.data.local.entity.TitleList

sealed class TitleListEvent {

    data class TitleClicked(val titleItem: TitleList) : TitleListEvent()

    data class SortClicked(val sort: TitleList.Type.Sort) : TitleListEvent()
    object Retry : TitleListEvent()
    object Dismissed : TitleListEvent()
    data class GenreClicked(val genre: String) : TitleListEvent()
    data class RecommendedTitleClicked(val titleId: Long, val titleName: String) : TitleListEvent()
}

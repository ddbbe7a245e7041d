/*
 * Builds a TitleList.Type from the sort and genre states, using RECOMMEND when no sort is chosen.
 */
package app.titlelist.flow

import com.vellenor.data.local.entity.TitleList

class CloseTitleItemsMapper(
    private val sortState: TitleListState.SortState,
    private val tagState: TitleListState.GenreState,
) {
    fun map() = TitleList.Type.of(
        sortState.sort ?: TitleList.Type.Sort.RECOMMEND,
        tagState.genre
    )
}

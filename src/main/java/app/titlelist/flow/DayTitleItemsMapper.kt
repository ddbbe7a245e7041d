/*
 * Builds a TitleList.Type from the route's day of week and the sort state, using POPULAR when the
 * sort is null.
 */
package app.titlelist.flow

import app.nav.Route
import com.vellenor.data.local.entity.TitleList

class DayTitleItemsMapper(
    private val dayFilter: Route.HomeTab.TitleList2.Day,
    private val sortState: TitleListState.SortState,
) {
    fun map() = TitleList.Type.of(
        dayFilter.dayOfWeek.value,
        sortState.sort ?: TitleList.Type.Sort.POPULAR
    )
}

/*
 * Builds the rows of the title list by wrapping the loaded titles in extra rows picked by the
 * current screen. The all-titles and day screens get a filter header first. On the all-titles
 * screen the recommended block goes under it, but only when it is shown and has titles. Day and
 * ranking screens end with a guide row.
 */
package titlelist

import app.nav.Route.HomeTab.TitleList2.Day
import app.nav.Route.HomeTab.TitleList2.Ranking
import app.nav.Route.HomeTab.TitleList2.TitleListAll
import app.titlelist.flow.TitleListAction
import app.titlelist.flow.TitleListAction.DayTitleGuide
import app.titlelist.flow.TitleListAction.Filter as FilterChanged
import app.titlelist.flow.TitleListState.RecommendedTitleItemsState
import app.titlelist.flow.TitleListState.ShowRecommendedTitleState
import app.titlelist.flow.TitleListState.SortState
import app.titlelist.flow.TitleListState.TitleItemsState
import com.vellenor.data.local.entity.TitleList
import com.vellenor.ui.titlelisttitle.TitleListTitleViewModel

fun combineTitleItems(
    viewModel: TitleListTitleViewModel,
    nestedState: TitleItemsState,
    sortState: SortState,
    filterStateState: ShowRecommendedTitleState,
    recommendedTitleItemsState: RecommendedTitleItemsState,
): MutableList<TitleListAction> {
    val list = nestedState.titles.toMutableList()
    // Taken before any insertion, so the filter count covers only titles, e.g. 5 titles on a day
    // screen give [Filter(count=5), t1..t5, DayTitleGuide].
    val listSize = list.size

    // An empty result gets no extra rows and comes back empty.
    if (list.isNotEmpty()) {
        when (viewModel.currentScreen()) {
            is TitleListAll -> {
                if (filterStateState.show && recommendedTitleItemsState.item.titles.isNotEmpty()) {
                    list.add(0, recommendedTitleItemsState.item)
                }

                // Inserted at 0 after the recommended row, pushing that row to second place; a
                // null sort shows as RECOMMEND here but as POPULAR on day screens.
                list.add(
                    0, FilterChanged(
                        count = listSize,
                        sort = sortState.sort ?: TitleList.Type.Sort.RECOMMEND
                    )
                )
            }

            is Day -> {
                list.add(
                    0, FilterChanged(
                        count = listSize,
                        sort = sortState.sort ?: TitleList.Type.Sort.POPULAR
                    )
                )
                list.add(DayTitleGuide)
            }

            is Ranking -> {
                list.add(DayTitleGuide)
            }

            else -> Unit
        }
    }

    return list
}

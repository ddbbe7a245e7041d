/*
 * Sends the chosen sort order as a sort click event through the view model's container.
 */
package titlelist

import app.titlelist.flow.TitleListEvent
import com.vellenor.data.local.entity.TitleList
import com.vellenor.ui.titlelisttitle.TitleListTitleViewModel

suspend fun TitleListTitleViewModel.onClickSort(sort: TitleList.Type.Sort) {
    container.sendAction(
        TitleListEvent.SortClicked(sort)
    )
}

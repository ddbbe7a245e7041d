/*
 * Sends a retry event through the view model's container.
 */
package titlelist

import app.titlelist.flow.TitleListEvent
import com.vellenor.ui.titlelisttitle.TitleListTitleViewModel

suspend fun TitleListTitleViewModel.onClickMoreRefresh() {
    container.sendAction(
        TitleListEvent.Retry
    )
}

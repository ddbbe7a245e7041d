package titlelist

import app.titlelist.flow.TitleListEvent
import com.vellenor.ui.titlelisttitle.TitleListTitleViewModel

suspend fun TitleListTitleViewModel.onClickShowSort() {
    // Sends a Dismissed event to the container.
    container.sendAction(
        TitleListEvent.Dismissed
    )
}

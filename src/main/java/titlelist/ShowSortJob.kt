package titlelist

import app.titlelist.flow.TitleListEvent
import com.vellenor.ui.titlelisttitle.TitleListTitleViewModel

suspend fun TitleListTitleViewModel.onClickShowSort() {
    // Sends a Dismissed event to the container.
    container.sendAction(
        TitleListEvent.Dismissed
    )
}

/**
 * Job of the sort button of the list header, run by the header's binding: onClickShowSort.
 */
class ShowSortJob(private val viewModel: TitleListTitleViewModel) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.onClickShowSort()
    }
}

package titlelist

import app.titlelist.flow.TitleListEvent
import com.vellenor.data.local.entity.TitleList
import com.vellenor.ui.titlelisttitle.TitleListTitleViewModel

/**
 * Job of a title row click: sends the clicked title to the container as one TitleClicked event,
 * which opens the title.
 */
class OpenTitle(
    private val viewModel: TitleListTitleViewModel,
    private val title: TitleList
) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.container.sendAction(
            TitleListEvent.TitleClicked(title)
        )
    }
}

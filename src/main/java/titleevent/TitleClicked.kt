package titleevent

import app.titlelist.flow.TitleListEvent
import com.vellenor.ui.titlelisttitle.TitleListTitleViewModel

/**
 * Job of a recommended-title click: sends the title to the container as one RecommendedTitleClicked
 * event, which opens the title and logs the click.
 */
class TitleClicked(
    private val viewModel: TitleListTitleViewModel,
    private val titleId: Long,
    private val titleName: String
) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.container.sendAction(
            TitleListEvent.RecommendedTitleClicked(titleId, titleName)
        )
    }
}

package app.mapper

import com.vellenor.data.local.entity.Season
import iu.i_2

class EpisodeClickHandler(
    private val viewModel: TitleDetailViewModel

) : i_2<Season.Episode, Unit> {
    override fun apply(it: Season.Episode): Unit {
        // The episode is ignored, and the click only dispatches DismissAction to the view model.
        viewModel.dispatch(ScreenAction.DismissAction)
        return Unit
    }
}

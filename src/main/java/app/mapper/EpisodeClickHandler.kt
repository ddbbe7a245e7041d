/*
 * Ignores the clicked episode, dispatches DismissAction to the view model and returns Unit.
 */
package app.mapper

import com.vellenor.data.local.entity.Season
import io.reactivex.rxjava3.functions.Function

class EpisodeClickHandler(
    private val viewModel: TitleDetailViewModel

) : Function<Season.Episode, Unit> {
    override fun apply(it: Season.Episode): Unit {
        viewModel.dispatch(ScreenAction.DismissAction)
        return Unit
    }
}

/*
 * Returns the auto-scroll toast text from the view model's resources provider. The incoming state
 * is ignored, so every emission yields the same string.
 */
package app.episode

import app.episode.EpisodeState.ShowAutoScrollState
import com.vellenor.R
import io.reactivex.functions.Function

class AutoScrollToastMessageMapper(private val viewModel: EpisodeViewModel2) : Function<ShowAutoScrollState, String> {
    override fun apply(it: ShowAutoScrollState): String {
        return viewModel.resourcesProvider.getString(R.string.episode_auto_scroll_toast_message)
    }
}

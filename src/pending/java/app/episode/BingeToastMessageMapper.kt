/*
 * Chooses the binge toast text through the view model's resources provider.
 */
package app.episode

import app.episode.EpisodeState.Binge
import com.vellenor.R
import io.reactivex.functions.Function

class BingeToastMessageMapper(private val viewModel: EpisodeViewModel2) : Function<Binge, String> {
    override fun apply(it: Binge): String {
        // A binged value of true yields the start message and false yields the end message, so
        // each toggle announces the new mode.
        return if (it.binged) {
            viewModel.resourcesProvider.getString(R.string.binge_start_toast_message)
        } else {
            viewModel.resourcesProvider.getString(R.string.binge_end_toast_message)
        }
    }
}

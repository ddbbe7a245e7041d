/*
 * Uses the Episode only as a trigger and returns the first-episode toast message string from the
 * view model's resourcesProvider.
 */
package app.episode

import com.vellenor.data.local.entity.Episode
import com.vellenor.R
import functions.Mapper

class FirstEpisodeToastMapper(private val viewModel: EpisodeViewModel2) : Mapper {
    override fun apply(value: Any): Any {
        value as Episode
        return viewModel.resourcesProvider.getString(R.string.episode_first_episode_toast_message)
    }
}

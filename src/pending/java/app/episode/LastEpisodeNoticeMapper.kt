/*
 * Maps any episode to the last-episode toast text from the resources provider without reading any
 * of the episode's fields.
 */
package app.episode

import com.vellenor.R
import com.vellenor.data.local.entity.Episode
import io.reactivex.functions.Function

class LastEpisodeNoticeMapper(private val viewModel: EpisodeViewModel2) : Function<Episode, String> {
    override fun apply(it: Episode): String {
        return viewModel.resourcesProvider.getString(R.string.episode_last_episode_toast_message)
    }
}

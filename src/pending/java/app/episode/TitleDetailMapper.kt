/*
 * Loads the title an episode belongs to through the view model's title repository and returns the
 * result untyped.
 */
package app.episode

import com.vellenor.data.local.entity.Episode
import functions.Function

class TitleDetailMapper(
    val viewModel: EpisodeViewModel2,
) : Function<Episode, Any> {

    override fun apply(episode: Episode): Any =
        viewModel.titleRepository.loadTitle(episode.title.id)
}

package app.pick

import com.vellenor.data.local.entity.Episode
import iu.i_2

object EpisodeTitleIdMapper : i_2<Episode, Any> {

	/**
	 * Yields the id of the episode's title, not the episode's own id.
	 */
	override fun apply(episode: Episode): Any =
		episode.title.id
}

/*
 * Maps each Episode to the id of its title, returned as Any.
 */
package app.pick

import com.vellenor.data.local.entity.Episode
import io.reactivex.rxjava3.functions.Function
object EpisodeTitleIdMapper : Function<Episode, Any> {

	override fun apply(episode: Episode): Any =
		episode.title.id
}

/*
 * Passes an EpisodeLog's isFocusComment flag to episodeRepository.g and wraps that result in j0_2.
 */
package app.pick

import app.nav.Screen
import iu.i_2
import ru.j0_2

class PickRequestMapper(private val viewModel: PickTitleViewModel) : i_2<Screen.EpisodeLog, Any> {

	override fun apply(episodeLog: Screen.EpisodeLog): Any {
		return j0_2(viewModel.episodeRepository.g(episodeLog.isFocusComment))
	}
}

package app.pick

import io.reactivex.rxjava3.core.Observable

import app.nav.Route as Screen
import io.reactivex.rxjava3.functions.Function

class PickRequestMapper(private val viewModel: PickTitleViewModel) : Function<Screen.EpisodeLog, Any> {

	/**
	 * Only isFocusComment is read from the log; the lookup result is wrapped in j0_2.
	 */
	override fun apply(episodeLog: Screen.EpisodeLog): Any {
		return viewModel.episodeRepository.g(episodeLog.isFocusComment).hide()
	}
}

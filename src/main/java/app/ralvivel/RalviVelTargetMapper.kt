package app.ralvivel

import app.nav.Route
import com.vellenor.R
import com.vellenor.data.local.entity.Creator
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

/**
 * A fan letter goes to the creators of the episode's or the title's work; any other letter goes
 * to the service.
 */
class RalviVelTargetMapper(
    val viewModel: RalviVelViewModel
) : Function<Route.RalviVel, Observable<String>> {
    override fun apply(route: Route.RalviVel): Observable<String> = when (route) {
        is Route.RalviVel.LetterFrom.FromEpisode ->
            viewModel.episodeRepository.observeEpisode(route.episodeId).map { creatorNames(it.title.creators) }
        is Route.RalviVel.LetterFrom.FromTitle ->
            viewModel.titleRepository.observeTitle(route.titleId).map { creatorNames(it.creators) }
        else -> Observable.just(viewModel.resourcesProvider.getString(R.string.app_name))
    }

    private fun creatorNames(creators: List<Creator>): String = creators.joinToString(", ") { it.name }
}

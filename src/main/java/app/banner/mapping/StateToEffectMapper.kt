/*
 * Picks the banner request to rerun for a route when a reload is triggered: TITLE_WORKING for
 * TitleList2, TITLE with the title id for Title2, the episode and then its ALL_EPISODE banners for
 * Episode2, and a single Unit for any other route. Input that is not a Route throws at the cast.
 */
package app.banner.mapping

import app.nav.Route
import com.vellenor.data.local.entity.Banner
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class StateToEffectMapper(private val viewModel: BannerViewModel) : Function<Any, Observable<*>> {
    override fun apply(t: Any): Observable<*> {
        return when(val route = t as Route) {
            is Route.HomeTab.TitleList2 -> {
                viewModel.infoRepository.fetchBannersByType(Banner.EventType.TITLE_WORKING)
            }
            is Route.Title2 -> {
                viewModel.infoRepository.getBanners(
                    Banner.EventType.TITLE,
                    route.titleId,
                )
            }
            is Route.Episode2 -> {
                viewModel.episodeRepository.observeEpisode(route.episodeId).hide()
                    .flatMap(AllEpisodeResetMapper(viewModel))
            }
            else -> Observable.just(Unit)
        }
    }
}

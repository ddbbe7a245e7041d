/*
 * Turns an episode from a reset stream into a request for ALL_EPISODE banners keyed by that
 * episode's title id; any input that is not an Episode fails the cast.
 */
package app.banner.mapping

import com.vellenor.data.local.entity.Banner
import com.vellenor.data.local.entity.Episode
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class AllEpisodeResetMapper(private val viewModel: BannerViewModel) : Function<Any, Observable<*>> {
    override fun apply(t: Any): Observable<*> {
        val episode = t as Episode
        return viewModel.infoRepository.getBanners(
            Banner.EventType.ALL_EPISODE,
            episode.title.id
        )
    }
}

/*
 * Maps an episode to the view model's infoRepository banner fetch for ALL_EPISODE banners of the
 * episode's title id, returning that untyped Observable.
 */
package app.banner.mapping

import com.vellenor.data.local.entity.Banner
import com.vellenor.data.local.entity.Episode
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

/** Fetches the all-episode banners of the episode's title. */
class InitEpisodeBannersMapper(private val viewModel: BannerViewModel) : Function<Episode, Observable<*>> {
    override fun apply(t: Episode): Observable<*> =
        viewModel.infoRepository.fetchBanners(Banner.EventType.ALL_EPISODE, t.title.id)
}

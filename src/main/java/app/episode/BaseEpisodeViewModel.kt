package app.episode

import app.nav.NavigationEvent
import app.usecase.BaseUseCase
import io.reactivex.rxjava3.core.Observable
import nav.ScreenResult

/**
 * Binds BaseUseCase's type parameter to EpisodeEvent for all subclasses.
 */
abstract class BaseEpisodeViewModel : BaseUseCase<EpisodeEvent>() {
    /**
     * What the screens this one opened hand back: the creator sheet's "See the creator's titles"
     * (the NavigateToPelveViaResult it sends to resultRelay) is the creator picked; no tag comes yet.
     */
    val screenResults: Observable<ScreenResult> = resultRelay.ofType(NavigationEvent.NavigateToPelveViaResult::class.java)
        .map { ScreenResult.CreatorSelected(it.screen) }
}

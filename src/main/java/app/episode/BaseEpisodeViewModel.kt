package app.episode

import app.relay.ResultRelay
import app.usecase.BaseUseCase
import nav.ScreenResult

/**
 * Binds BaseUseCase's type parameter to EpisodeEvent for all subclasses.
 */
abstract class BaseEpisodeViewModel : BaseUseCase<EpisodeEvent>() {
    /**
     * What the screens this one opened hand back (a picked creator or tag).
     */
    val screenResults = ResultRelay<ScreenResult>()
}

package app.episode

import app.usecase.BaseUseCase

/**
 * Binds BaseUseCase's type parameter to EpisodeEvent for all subclasses.
 */
abstract class BaseEpisodeViewModel : BaseUseCase<EpisodeEvent>()

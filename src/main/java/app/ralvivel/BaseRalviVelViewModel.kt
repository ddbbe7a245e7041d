package app.ralvivel

import app.usecase.BaseUseCase

/**
 * Handles RalviVelEvent values through BaseUseCase.
 */
abstract class BaseRalviVelViewModel : BaseUseCase<RalviVelEvent>()

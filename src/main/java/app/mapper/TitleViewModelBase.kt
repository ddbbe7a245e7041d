package app.mapper

import app.usecase.BaseUseCase

/**
 * Adds nothing to BaseUseCase; it only fixes the type argument to ScreenAction.
 */
abstract class TitleViewModelBase : BaseUseCase<ScreenAction>()

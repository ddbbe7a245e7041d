package pelvozo

import app.usecase.BaseUseCase

/**
 * Adds nothing, and subclasses take their event handling from BaseUseCase over ComposeEvent.
 */
abstract class PostWriteBaseViewModel : BaseUseCase<ComposeEvent>()

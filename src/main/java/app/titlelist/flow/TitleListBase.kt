package app.titlelist.flow

import app.usecase.BaseUseCase

/**
 * Base for the title list use cases whose events are TitleListEvent.
 */
internal abstract class TitleListBase : BaseUseCase<TitleListEvent>()

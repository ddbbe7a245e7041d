/*
 * Abstract base for title list use cases that fixes BaseUseCase's event type to TitleListEvent.
 */
package app.titlelist.flow

import app.usecase.BaseUseCase

abstract class TitleListBase : BaseUseCase<TitleListEvent>()

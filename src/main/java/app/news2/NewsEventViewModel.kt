/*
 * Abstract base that fixes BaseUseCase's event type to NewsEvent.
 */
package app.news2

import app.usecase.BaseUseCase

abstract class NewsEventViewModel : BaseUseCase<NewsEvent>()

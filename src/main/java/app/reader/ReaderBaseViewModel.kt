/*
 * Fixes ReaderEvent as the event type of BaseUseCase for reader view models.
 */
package app.reader

import app.usecase.BaseUseCase

abstract class ReaderBaseViewModel : BaseUseCase<ReaderEvent>()

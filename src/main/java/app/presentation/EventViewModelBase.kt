/*
 * Fixes BaseUseCase's type parameter to PageEvent, so subclasses such as PageViewModel receive
 * page events.
 */
package app.presentation

import app.usecase.BaseUseCase

abstract class EventViewModelBase : BaseUseCase<PageEvent>()

/*
 * Abstract menu view model base whose use case is typed on ActionItemEvent.
 */
package app.comment.menu

import app.usecase.BaseUseCase

abstract class MenuViewModel() : BaseUseCase<ActionItemEvent>()

/*
 * Binds the use-case base to TitleViewAction as the title screen's action type.
 */
package app.title.viewmodel

import app.usecase.BaseUseCase

abstract class ActionViewModel : BaseUseCase<TitleViewAction>()

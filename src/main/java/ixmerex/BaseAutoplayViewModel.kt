/*
 * Fixes the BaseUseCase action type to AutoplayAction for autoplay view models.
 */
package ixmerex

import app.usecase.BaseUseCase

abstract class BaseAutoplayViewModel : BaseUseCase<AutoplayAction>()

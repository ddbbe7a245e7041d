/*
 * Gives view models the use-case base typed to Any, adding nothing.
 */
package app.network

import app.usecase.BaseUseCase

abstract class BaseViewModel : BaseUseCase<Any>()

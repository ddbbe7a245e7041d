/*
 * Abstract base that ties home view models to BaseUseCase, with actions typed as Any.
 */
package app.home

import app.usecase.BaseUseCase

abstract class BaseViewModel : BaseUseCase<Any>() {

}

package app.extensions

import app.usecase.BaseUseCase

/**
 * Sends [action] to the use case, as [BaseUseCase.dispatch] does; the screens' own name for it.
 */
fun <T : Any> BaseUseCase<T>.send(action: T) = dispatch(action)

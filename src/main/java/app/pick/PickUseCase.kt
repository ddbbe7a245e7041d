/*
 * Abstract base that fixes BaseUseCase's event type to PickEvent for pick use cases.
 */
package app.pick

import app.usecase.BaseUseCase

abstract class PickUseCase : BaseUseCase<PickEvent>()

/*
 * Binds the shared BaseUseCase setup to EmergencyEvent as its event type.
 */
package update

import app.usecase.BaseUseCase

abstract class UpdateViewModelBase : BaseUseCase<EmergencyEvent>()

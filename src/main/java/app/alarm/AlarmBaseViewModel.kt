/*
 * Base type for alarm screen view models, bound to AlarmEvent as its event type.
 */
package app.alarm

import app.usecase.BaseUseCase

abstract class AlarmBaseViewModel : BaseUseCase<AlarmEvent>()

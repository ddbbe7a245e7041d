/*
 * Fixes the base use case's event type to SettingEvent.
 */
package app.setting

import app.usecase.BaseUseCase

abstract class SettingUseCase : BaseUseCase<SettingEvent>()

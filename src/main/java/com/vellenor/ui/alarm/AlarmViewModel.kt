/*
 * Republishes the alarm settings source's pending settings and navigation events, and keeps the
 * source under a narrower type.
 */
package com.vellenor.ui.alarm

import app.alarm.AlarmBaseViewModel
import app.alarm.AlarmSettingsViewModel
import viewmodel.BaseViewModel

class AlarmViewModel(repository: AlarmSettingsViewModel) : BaseViewModel(repository) {

  val repository: AlarmBaseViewModel = repository
  val alarmState = repository.pendingSettings
  val navigationEvents2 = repository.navigationEvents
}

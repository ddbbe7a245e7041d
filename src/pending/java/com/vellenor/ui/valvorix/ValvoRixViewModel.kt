package com.vellenor.ui.valvorix

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import app.valvorix.ValvoRixDependencies
import viewmodel.BaseViewModel

class ValvoRixViewModel(repository: ValvoRixDependencies) : BaseViewModel(repository) {

  val uiState = repository.uiState
  /**
   * Each uiState emission becomes its isLoading flag, reported through isLoading() below.
   */
  val loadingState = uiState.asLiveData().map { it.isLoading }

  override fun isLoading(): LiveData<Boolean> = loadingState
}

package com.vellenor.ui.valvorix

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import app.valvorix.ValvoRixDependencies
import viewmodel.BaseViewModel

class ValvoRixViewModel(repository: ValvoRixDependencies) : BaseViewModel(repository) {

  val repository = repository.receiptState
  /**
   * Each uiState emission becomes its isLoading flag, reported through loadingState() below.
   */
  val loadingState = this.repository.asLiveData().map { it.isLoading }

  override fun loadingState(): LiveData<Boolean> = loadingState
}

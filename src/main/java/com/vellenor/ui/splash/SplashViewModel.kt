/*
 * Maps an UpdateViewModel's streams to the names SplashFragment observes, and keeps it as
 * repository for the fragment's dispatches.
 */
package com.vellenor.ui.splash

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import main.SetLiveDataTrueAction
import update.UpdateViewModel
import update.UpdateViewModelBase
import viewmodel.BaseViewModel

class SplashViewModel(updateViewModel: UpdateViewModel) :
    BaseViewModel(updateViewModel) {

    val repository: UpdateViewModelBase = updateViewModel

    //버전정보가져오기
    val updateEvents = updateViewModel.showUpdateDialog

    //긴급 다이얼로그 이벤트
    val dialogEvents7 = updateViewModel.showEmergencyDialog

    //마켓이동
    val storeEvents = updateViewModel.emergencyLoaded

    //홈 이동
    val homeEvents = updateViewModel.exitAction

    //버전정보로딩
    val loading = MediatorLiveData<Boolean>().apply {

        // Starts false; each latestVersionState emission goes to SetLiveDataTrueAction bound to
        // this mediator, and the source is observed only while loading is active.
        val state = updateViewModel.latestVersionState

        value = false

        val action = SetLiveDataTrueAction(this)

        addSource(state, action)

    }

    override fun loadingState(): LiveData<Boolean> =
        loading

}

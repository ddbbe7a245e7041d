/*
 * Adapts a SignUpViewModel to the names the profile fragment uses. Every property is the same
 * object as a SignUpViewModel member, so observing or dispatching here acts directly on that
 * shared instance, and ResultListener calls are forwarded to it too.
 */
package com.vellenor.ui.profile

import androidx.lifecycle.MutableLiveData
import app.livedata.EventLiveData
import app.nav.NavCommand
import app.nav.ResultListener
import app.profile2.ProfileViewModel2
import app.profile2.ProfileViewState
import app.profile2.SignUpViewModel
import viewmodel.BaseViewModel

class ProfileViewModel(
    signUpViewModel: SignUpViewModel
) : BaseViewModel(signUpViewModel), ResultListener by signUpViewModel {
    /**
     * SignUpViewModel serves as the ProfileViewModel2 that receives every ProfileEvent and exposes
     * the loadRelay used for fragment results.
     */
    val eventChannel: ProfileViewModel2 = signUpViewModel
    val loadingState: MutableLiveData<ProfileViewState.ProfileImageState> = signUpViewModel.profileCharacterState
    val profileState: MutableLiveData<ProfileViewState.NickNameState> = signUpViewModel.nicknameState
    val settingsState: MutableLiveData<ProfileViewState.NextButtonState> = signUpViewModel.signUpTypeState
    val pageEvents: EventLiveData<ProfileViewState.InitNickNameState> = signUpViewModel.nicknameSubject
    val imageEvents: EventLiveData<ProfileViewState.ProfileEmptyState> = signUpViewModel.dialogEvents
    val galleryEvents: EventLiveData<NavCommand.NavigateToGallery> = signUpViewModel.navigationEvents
    val characterEvents: EventLiveData<NavCommand.NavigateToCharacter> = signUpViewModel.profileEvents
    val closeEvents: EventLiveData<NavCommand.Back> = signUpViewModel.signUpStateEvents
    /**
     * Backed by errorEvents, and ProfileFragment opens the filter sheet on each emission.
     */
    val saveEvents: EventLiveData<ProfileViewState.ProfileLoadingState> = signUpViewModel.errorEvents
    val showKeyboardEvents: EventLiveData<Unit> = signUpViewModel.submitEvents
}

package com.vellenor.ui.signupcode

import androidx.lifecycle.LiveData
import app.signup.CodeState
import app.signup.SignUpCodeViewModel2
import app.signup.SignUpCodeViewModelBase
import livedata.SingleLiveEvent
import app.nav.NavCommand
import viewmodel.BaseViewModel

/**
 * ViewModel for the verification code input step of the sign-up process.
 *
 * Exposes the code input state and events of its data source.
 */
class SignUpCodeViewModel(
    dataSource: SignUpCodeViewModel2
) : BaseViewModel(dataSource) {

    /**
     * Initializers below read the constructor parameter, which shadows this property, so they see
     * the SignUpCodeViewModel2 type, not this narrower one.
     */
    val dataSource: SignUpCodeViewModelBase = dataSource

    /** Live data for the current code input state. */
    val codeState: LiveData<CodeState.Code> = dataSource.codeLiveData

    /** Live data for the next button state. */
    val emailState: LiveData<CodeState.NextButton> = dataSource.nextButtonLiveData

    /** Event for resending the verification code. */
    val resendEvent: SingleLiveEvent<CodeState.NavigationEffect.NavigateNext> = dataSource.resendEffects

    /** Event for navigating to the password input screen. */
    val navigateEvent: SingleLiveEvent<NavCommand.NavigateToSignUpPassword> = dataSource.navigationEvents
}

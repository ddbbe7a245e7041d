package com.vellenor.ui.signuppassword

import androidx.lifecycle.LiveData
import livedata.SingleLiveEvent
import app.nav.NavCommand
import app.signup3.PasswordBaseViewModel
import app.signup3.PasswordFieldState
import app.signup3.SignUpPasswordViewModel2
import viewmodel.BaseViewModel

/**
 * ViewModel for the password input step of the sign-up process.
 *
 * Exposes the password input states and navigation event of its data source.
 */
class SignUpPasswordViewModel(
    dataSource: SignUpPasswordViewModel2
) : BaseViewModel(dataSource) {

    /**
     * Initializers below resolve dataSource to the SignUpPasswordViewModel2 parameter, which
     * shadows this property.
     */
    val dataSource: PasswordBaseViewModel = dataSource

    /** Live data for the password input state. */
    val passwordState: LiveData<PasswordFieldState.Password> = dataSource.passwordState

    /** Live data for the confirm password input state. */
    val confirmState: LiveData<PasswordFieldState.PasswordRe> = dataSource.passwordReState

    /** Event for navigating to the profile screen. */
    val navigateEvent: SingleLiveEvent<NavCommand.NavigateToProfile> = dataSource.navigationEvents
}

package com.vellenor.ui.signupemail

import androidx.lifecycle.LiveData
import app.signup2.EmailBaseViewModel
import app.signup2.EmailState
import app.signup2.EmailViewModel
import livedata.SingleLiveEvent
import app.nav.NavCommand
import viewmodel.BaseViewModel

/**
 * ViewModel for the email input step of the sign-up flow.
 *
 * Exposes the email input state and navigation event of its data source.
 */
class SignUpEmailViewModel(
    dataSource: EmailViewModel
) : BaseViewModel(dataSource) {

    /**
     * Initializers below resolve dataSource to the EmailViewModel parameter, not this property.
     */
    val dataSource: EmailBaseViewModel = dataSource

    /** Live data for the email input state. */
    val emailState: LiveData<EmailState.Email> = dataSource.state

    /** Event for navigating to the code verification screen. */
    val navigateEvent: SingleLiveEvent<NavCommand.NavigateToSignUpCode> = dataSource.signUpNavigation
}

package com.vellenor.ui.signupprivacy

import androidx.lifecycle.LiveData
import livedata.SingleLiveEvent
import app.nav.NavCommand
import app.signup.privacy.BirthDayViewModel
import app.signup.privacy.SignUpPrivacyBaseViewModel
import app.signup.privacy.SignUpPrivacyState
import viewmodel.BaseViewModel

/**
 * ViewModel for the privacy information input step of the sign-up process.
 *
 * Exposes the states and navigation events of its data source.
 */
class SignUpPrivacyViewModel(
    dataSource: BirthDayViewModel,
) : BaseViewModel(dataSource) {

    /**
     * Initializers below resolve dataSource to the BirthDayViewModel parameter, not this property.
     * Despite their names, yearState carries all three birthday statuses and monthState only
     * triggers clearing focus.
     */
    val dataSource: SignUpPrivacyBaseViewModel = dataSource

    /** Live data for the birthday update result. */
    val yearState: LiveData<SignUpPrivacyState.BirthDayState> = dataSource.birthDayUpdateResult

    /** Live data whose emissions clear the input focus. */
    val monthState: LiveData<SignUpPrivacyState.GenderState> = dataSource.signUpPrivacyResult

    /** Live data for the error message state. */
    val dayState: LiveData<SignUpPrivacyState.ErrorMessage> = dataSource.dialogStateResult

    /** Live data for the next button state. */
    val validityState: LiveData<SignUpPrivacyState.NextButtonState> = dataSource.resultState

    /** Event for navigating to the profile screen. */
    val profileEvent: SingleLiveEvent<NavCommand.NavigateToProfile> = dataSource.navigationEvents

    /** Event for navigating to the email input screen. */
    val emailEvent: SingleLiveEvent<NavCommand.NavigateToSignUpEmail> = dataSource.privacyEvents
}

/*
 * Exposes the sign-in component's state streams and one-shot events to the fragment under
 * screen-specific names. It holds no state of its own, and each property points straight at a
 * component stream.
 */
package com.vellenor.ui.signinemail

import androidx.lifecycle.LiveData as f0_2
import livedata.SingleLiveEvent as LiveEvent
import app.nav.NavCommand
import signin.SignInEventBase as SignInBaseViewModel
import signin.SignInState
import signin.SignInViewModel2
import viewmodel.BaseViewModel

class SignInEmailViewModel(
    component: SignInViewModel2
) : BaseViewModel(component) {
    @JvmField
    val component: SignInBaseViewModel = component
    val emailState: f0_2<SignInState.Email> = component.emailError
    val passwordState: f0_2<SignInState.Password> = component.passwordError
    val errorMessageLiveData: f0_2<SignInState.ErrorMessage> = component.signInMessage
    val dialogEvent: LiveEvent<SignInState.SignInErrorWithChangePasswordDialog> = component.errorDialog
    val navigationEvent: LiveEvent<NavCommand.Back> = component.navigation
    /**
     * Password-find navigation is read from the component's signUpNavigation stream.
     */
    val findPasswordEvent: LiveEvent<NavCommand.NavigateToPasswordFind> = component.signUpNavigation
    val changePasswordEvent: LiveEvent<NavCommand.NavigateToPasswordChange> = component.passwordExpiredNavigation
}

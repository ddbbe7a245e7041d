package com.vellenor.ui.signinemail

import androidx.lifecycle.f0_2
import events.LiveEvent
import app.nav.NavCommand
import signin.SignInBaseViewModel
import signin.SignInState
import signin.SignInViewModel2
import viewmodel.BaseViewModel

class SignInEmailViewModel(
    component: SignInViewModel2
) : BaseViewModel(component) {
    /**
     * The component is exposed under its base type so the fragment can dispatch events to the same
     * instance.
     */
    val component: SignInBaseViewModel = component
    /**
     * These fields point at the component's own streams, so every observer shares one source.
     */
    val emailState: f0_2<SignInState.EmailState> = component.emailError
    val passwordState: f0_2<SignInState.PasswordState> = component.passwordError
    val formState: f0_2<SignInState.ErrorMessageState> = component.signInMessage
    val dialogEvent: LiveEvent<SignInState.ErrorDialogState> = component.navigation
    val navigationEvent: LiveEvent<NavCommand.Back> = component.passwordExpired
    val findPasswordEvent: LiveEvent<NavCommand.NavigateToPasswordFind> = component.signUpNavigation
    val changePasswordEvent: LiveEvent<NavCommand.NavigateToPasswordChange> = component.passwordExpiredNavigation
}

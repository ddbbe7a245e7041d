/*
 * Re-exposes the wrapped LoginViewModel's email, dialog and navigation streams under find-screen
 * names. It also exposes the model itself as a BaseAccountViewModel dispatcher.
 */
package com.vellenor.ui.passwordfind

import app.login.BaseAccountViewModel
import app.login.LoginViewModel
import viewmodel.BaseViewModel

class PasswordFindViewModel(w: LoginViewModel) : BaseViewModel(w) {
    val actionDispatcher: BaseAccountViewModel = w

    val passwordState = w.emailChanges

    val findResult = w.dialogEvents

    val errorMessage = w.navigationEvents
}

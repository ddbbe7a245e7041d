/*
 * Re-exposes the wrapped ChangePasswordViewModel's field states and its finish and pending-change
 * events under this screen's names. It also exposes the same instance as a PasswordBaseViewModel,
 * which is used to dispatch events.
 */
package com.vellenor.ui.passwordchange

import app.account.password.ChangePasswordViewModel
import app.account.password.PasswordBaseViewModel
import viewmodel.BaseViewModel

class PasswordChangeViewModel(w: ChangePasswordViewModel) : BaseViewModel(w) {
    val actionDispatcher: PasswordBaseViewModel = w

    val oldPasswordState = w.currentPasswordState

    val newPasswordState = w.newPasswordState

    val confirmPasswordState = w.reNewPasswordState

    val oldPasswordError = w.confirmButtonState

    val newPasswordError = w.cycleLayoutState

    val changeResult = w.finishEvent

    val errorMessage = w.pendingChangeEvent
}

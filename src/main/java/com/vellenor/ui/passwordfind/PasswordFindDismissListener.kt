/*
 * Handles dialog cancellation by sending the same AccountEvent.Submit that the confirm listener
 * sends, so both paths lead to one outcome.
 */
package com.vellenor.ui.passwordfind

import dialogs.MessageDialog
import app.login.AccountEvent

/**
 * 다이얼로그 취소 시 ViewModel에 Submit 이벤트를 전달합니다.
 */
class PasswordFindDismissListener(val fragment: PasswordFindFragment) : (MessageDialog) -> Unit {
    override fun invoke(dialog: MessageDialog) {
        val event = AccountEvent.Submit
        fragment.viewModel.actionDispatcher.dispatch(event)
    }
}

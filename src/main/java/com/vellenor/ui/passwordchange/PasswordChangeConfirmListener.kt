package com.vellenor.ui.passwordchange

import dialogs.MessageDialog
import app.account.password.PasswordEvent

/**
 * 변경 완료 다이얼로그의 콜백으로 ViewModel에 Reset 이벤트를 전달합니다.
 */
class PasswordChangeConfirmListener(val fragment: PasswordChangeFragment) : (MessageDialog) -> Unit {
    /**
     * The dialog argument is unused; every confirm dispatches a fresh Reset through the fragment's
     * view model.
     */
    override fun invoke(dialog: MessageDialog) {
        val event = PasswordEvent.Reset()
        fragment.viewModel.actionDispatcher.dispatch(event)
    }
}

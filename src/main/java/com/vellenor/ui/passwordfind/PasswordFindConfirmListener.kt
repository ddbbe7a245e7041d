package com.vellenor.ui.passwordfind

import dialogs.MessageDialog
import app.login.AccountEvent

/**
 * 다이얼로그 확인 버튼 클릭 시 ViewModel에 Submit 이벤트를 전달합니다.
 */
class PasswordFindConfirmListener(val fragment: PasswordFindFragment) : (MessageDialog) -> Unit {
    /**
     * The clicked dialog is unused; each click dispatches a new Submit instance.
     */
    override fun invoke(dialog: MessageDialog) {
        val event = AccountEvent.Submit
        fragment.viewModel.actionDispatcher.dispatch(event)
    }
}

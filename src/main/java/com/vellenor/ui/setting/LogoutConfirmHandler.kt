package com.vellenor.ui.setting

import dialogs.MessageDialog
import app.setting.SettingEvent

// Sends the logout action when the confirm button of the dialog is pressed.
class LogoutConfirmHandler(val fragment: SettingFragment) : (MessageDialog) -> Unit {
    override fun invoke(dialog: MessageDialog) {
        // Confirming posts SettingEvent.Empty to the fragment's store.
        fragment.viewModel.store.dispatch(SettingEvent.Empty())
    }
}

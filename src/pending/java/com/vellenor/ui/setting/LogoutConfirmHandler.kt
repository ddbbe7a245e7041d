package com.vellenor.ui.setting

import dialogs.AppDialog
import app.setting.SettingEvent

// Sends the logout action when the confirm button of the dialog is pressed.
class LogoutConfirmHandler(val fragment: SettingFragment) : (AppDialog) -> Unit {
    override fun invoke(dialog: AppDialog) {
        // Confirming posts SettingEvent.Empty to the fragment's store.
        fragment.viewModel.store.send(SettingEvent.Empty())
    }
}

package com.vellenor.ui.profile

import dialog.AppDialog
import app.profile2.ProfileEvent

/**
 * Used as the positive-button click on the confirm dialog. The dialog argument is not read.
 */
class ConfirmDialogAction(val fragment: ProfileFragment) : (AppDialog) -> Unit {
    override fun invoke(it: AppDialog) {
        fragment.viewModel.eventChannel.send(ProfileEvent.ProfileSubmitted)
    }
}

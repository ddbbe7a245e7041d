/*
 * Click handler for the profile confirm dialog's positive button, which dispatches
 * ProfileSubmitted to the fragment's view model.
 */
package com.vellenor.ui.profile

import com.afollestad.materialdialogs.MaterialDialog as AppDialog
import app.profile2.ProfileEvent

class ConfirmDialogAction(val fragment: ProfileFragment) : (AppDialog) -> Unit {
    override fun invoke(it: AppDialog) {
        fragment.viewModel.eventChannel.dispatch(ProfileEvent.ProfileSubmitted)
    }
}

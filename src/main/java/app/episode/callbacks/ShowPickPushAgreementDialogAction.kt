/*
 * Builds a MaterialDialog whose title, message and button labels all come from the pick push
 * agreement string resources. A positive press goes to ShowDialogHandler and a negative press to
 * ShowSheetHandler, each built with the fragment. Nothing is shown without a context.
 */
package app.episode.callbacks

import com.afollestad.materialdialogs.MaterialDialog
import com.vellenor.R
import com.vellenor.ui.episode.EpisodeFragment

class ShowPickPushAgreementDialogAction(
    private val fragment: EpisodeFragment
) : (Unit) -> Unit {
    override fun invoke(response: Unit) {
        fragment.context?.apply {
            val dialog = MaterialDialog(this)
            dialog.title(R.string.pick_push_agreement_dialog_title)
            dialog.message(R.string.pick_push_agreement_dialog_message)
            // A null text argument makes the button use the resource id's string.
            dialog.positiveButton(
                R.string.pick_push_agreement_dialog_positive,
                null,
                ShowDialogHandler(fragment),
            )
            dialog.negativeButton(
                R.string.pick_push_agreement_dialog_negative,
                null,
                ShowSheetHandler(fragment),
            )
            dialog.show()
        }
    }
}

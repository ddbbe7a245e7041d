/*
 * On each PickEvent.Add, calls dismissChargeDialog on the view model's setting repository and
 * ignores the event's contents.
 */
package app.pick

import io.reactivex.functions.Consumer

internal class ChargeDialogDismissConsumer(
    private val fragment: PickTitleViewModel,
) : Consumer<PickEvent.Add> {

    override fun accept(event: PickEvent.Add) {
        fragment.settingRepository.dismissChargeDialog()
    }
}

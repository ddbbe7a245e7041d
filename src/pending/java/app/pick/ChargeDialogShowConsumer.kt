/*
 * On each PickEvent.Add, sets the setting repository's charged-once flag to true, whatever the
 * event holds.
 */
package app.pick

import io.reactivex.functions.Consumer

internal class ChargeDialogShowConsumer(
    private val fragment: PickTitleViewModel,
) : Consumer<PickEvent.Add> {

    override fun accept(event: PickEvent.Add) {
        fragment.settingRepository.setChargedOnce(true)
    }
}

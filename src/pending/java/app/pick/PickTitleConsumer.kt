/*
 * Passes each PickTitle it receives to the view model's title repository through updatePickTitle.
 */
package app.pick

import com.vellenor.data.local.entity.PickTitle
import io.reactivex.functions.Consumer

internal class PickTitleConsumer(
    private val fragment: PickTitleViewModel,
) : Consumer<PickTitle> {

    override fun accept(title: PickTitle) {
        fragment.titleRepository.updatePickTitle(title)
    }
}

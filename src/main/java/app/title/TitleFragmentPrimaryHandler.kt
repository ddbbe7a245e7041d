/*
 * Click callback that ignores its argument and dispatches an add pick event to the view model's
 * banner repository.
 */
package app.title

import app.pick.PickEvent
import com.vellenor.ui.title.TitleFragment

class TitleFragmentPrimaryHandler(
    private val fragment: TitleFragment
) : Function1<o6.f_2, Unit> {
    override fun invoke(it: o6.f_2) {
        val viewModel = fragment.viewModel
        viewModel.bannerRepository.dispatch(PickEvent.Add())
    }
}

package app.title

import com.afollestad.materialdialogs.MaterialDialog

import app.pick.PickEvent
import com.vellenor.ui.title.TitleFragment

class TitleFragmentSecondaryHandler(
    private val fragment: TitleFragment
) : Function1<MaterialDialog, Unit> {
    /**
     * Ignores the argument and sends PickEvent.Remove to bannerRepository.
     */
    override fun invoke(it: MaterialDialog) {
        val viewModel = fragment.viewModel
        viewModel.bannerRepository.send(PickEvent.Remove())
    }
}

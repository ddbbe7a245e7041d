package app.title

import com.afollestad.materialdialogs.MaterialDialog

import app.title.viewmodel.TitleViewAction
import com.vellenor.ui.title.TitleFragment

class TitleFragmentClickHandler(
    private val fragment: TitleFragment
) : Function1<MaterialDialog, Unit> {
    override fun invoke(it: MaterialDialog) {
        // Ignores the argument and reports ScreenOpened through userRepository.
        fragment.viewModel.userRepository.send(TitleViewAction.ScreenOpened)
    }
}

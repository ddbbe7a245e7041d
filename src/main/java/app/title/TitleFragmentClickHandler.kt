/*
 * Click callback that ignores its argument and dispatches a screen-opened action to the view
 * model's user repository.
 */
package app.title

import app.title.viewmodel.TitleViewAction
import com.vellenor.ui.title.TitleFragment

class TitleFragmentClickHandler(
    private val fragment: TitleFragment
) : Function1<o6.f_2, Unit> {
    override fun invoke(it: o6.f_2) {
        fragment.viewModel.userRepository.dispatch(TitleViewAction.ScreenOpened)
    }
}

/*
 * Dialog callback that ignores the dialog and sends TitleViewAction.ScreenOpened to the view
 * model's authStore.
 */
package app.home3

import app.dialog.AppDialog
import app.title.viewmodel.TitleViewAction
import com.vellenor.ui.main.MainFragment

class MainFragmentActionHandler(val fragment: MainFragment) : Function1<AppDialog, Unit> {
  override fun invoke(it: AppDialog) {
    fragment.viewModel.authStore.accept(TitleViewAction.ScreenOpened)
  }
}

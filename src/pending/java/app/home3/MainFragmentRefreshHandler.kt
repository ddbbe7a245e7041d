/*
 * Dialog callback that ignores the dialog and sends AnalyticsEvent.EventBannerClicked to the view
 * model's actions.
 */
package app.home3

import app.analytics.event.AnalyticsEvent
import app.dialog.AppDialog
import com.vellenor.ui.main.MainFragment

class MainFragmentRefreshHandler(val fragment: MainFragment) : Function1<AppDialog, Unit> {
  override fun invoke(it: AppDialog) {
    fragment.viewModel.actions.accept(AnalyticsEvent.EventBannerClicked)
  }
}

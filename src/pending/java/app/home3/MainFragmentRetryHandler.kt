/*
 * No-argument callback that sends AnalyticsEvent.MyPageClicked to the fragment view model's
 * actions.
 */
package app.home3

import app.analytics.event.AnalyticsEvent
import com.vellenor.ui.main.MainFragment

class MainFragmentRetryHandler(val fragment: MainFragment) : Function0<Unit> {
  override fun invoke() {
    fragment.viewModel.actions.accept(AnalyticsEvent.MyPageClicked)
  }
}

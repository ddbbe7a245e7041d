/*
 * Callback that ignores its string array and sends AnalyticsEvent.MyPageClicked to the fragment
 * view model's actions.
 */
package app.home3

import app.analytics.event.AnalyticsEvent
import com.vellenor.ui.main.MainFragment

class MainFragmentPermissionResultHandler(val fragment: MainFragment) : Function1<Array<String>, Unit> {
  override fun invoke(it: Array<String>) {
    fragment.viewModel.actions.accept(AnalyticsEvent.MyPageClicked)
  }
}

/*
 * Builds the web page for the privacy details click from the clicked item's link and the
 * alarm_privacy_optional string. The view model then wraps it in a navigation command.
 */
package app.alarm

import app.nav.Route
import com.vellenor.R
import io.reactivex.rxjava3.functions.Function

class PrivacyOptionalItemMapper(private val viewModel: AlarmSettingsViewModel) : Function<AlarmEvent.PrivacyOptionalMoreSeeClicked, Route.WebBase.WebPage> {

    override fun apply(alarm: AlarmEvent.PrivacyOptionalMoreSeeClicked): Route.WebBase.WebPage {
        return Route.WebBase.WebPage(
            alarm.item.link,
            viewModel.resourcesProvider.getString(R.string.alarm_privacy_optional)
        )
    }
}

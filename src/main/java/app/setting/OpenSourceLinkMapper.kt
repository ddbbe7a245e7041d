/*
 * Routes the open source item to an HTML page bundled in the app's assets, using the open source
 * setting string as the page title, and the clicked item's contents are not read.
 */
package app.setting

import app.nav.Route
import com.vellenor.R
import io.reactivex.rxjava3.functions.Function

class OpenSourceLinkMapper(private val viewModel: SettingsViewModel) : Function<SettingItem.LinkItem.OpenSourceItem, Route.WebBase.WebPage> {
    companion object {
        private const val OPEN_SOURCE_LICENSES_URL = "file:///android_asset/html/open_source_licenses.html"
    }

    override fun apply(item: SettingItem.LinkItem.OpenSourceItem): Route.WebBase.WebPage {
        return Route.WebBase.WebPage(OPEN_SOURCE_LICENSES_URL, viewModel.resourcesProvider.getString(R.string.setting_open_source))
    }
}

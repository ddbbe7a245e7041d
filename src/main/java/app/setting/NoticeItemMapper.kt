/*
 * Maps a notice item to a web page route that opens the item's url, titled with the notice setting
 * string from the view model's resources.
 */
package app.setting

import app.nav.Route
import com.vellenor.R
import io.reactivex.rxjava3.functions.Function

class NoticeItemMapper(private val viewModel: SettingsViewModel) : Function<SettingItem.LinkItem.NoticeItem, Route.WebBase.WebPage> {
    override fun apply(item: SettingItem.LinkItem.NoticeItem): Route.WebBase.WebPage {
        return Route.WebBase.WebPage(item.url, viewModel.resourcesProvider.getString(R.string.setting_notice))
    }
}

/*
 * Builds the web page route for an FAQ item. It uses the item's own URL unchanged and reads the
 * R.string.setting_faq title from the view model's resourcesProvider on each click.
 */
package app.setting

import app.nav.Route
import com.vellenor.R
import io.reactivex.rxjava3.functions.Function

class FaqItemMapper(private val viewModel: SettingsViewModel) :
    Function<SettingItem.LinkItem.FaqItem, Route.WebBase.WebPage> {

    override fun apply(t: SettingItem.LinkItem.FaqItem): Route.WebBase.WebPage =
        Route.WebBase.WebPage(
            title = viewModel.resourcesProvider.getString(R.string.setting_faq),
            url = t.url
        )
}

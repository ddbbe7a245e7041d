/*
 * Builds the web page route for a refund item from the item's own URL. The R.string.setting_refund
 * title is read from the view model's resourcesProvider on each click.
 */
package app.setting

import app.nav.Route
import com.vellenor.R
import io.reactivex.rxjava3.functions.Function

class RefundItemMapper(private val viewModel: SettingsViewModel) :
    Function<SettingItem.LinkItem.RefundItem, Route.WebBase.WebPage> {

    override fun apply(t: SettingItem.LinkItem.RefundItem): Route.WebBase.WebPage =
        Route.WebBase.WebPage(
            title = viewModel.resourcesProvider.getString(R.string.setting_refund),
            url = t.url
        )

}

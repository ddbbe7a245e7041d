/*
 * Builds the web page route for a contact item click from the item's URL and the current user,
 * which SettingsViewModel pairs in through withLatestFrom. The title always comes from
 * R.string.setting_opinion through the view model's resourcesProvider.
 */
package app.setting

import android.net.Uri
import app.nav.Route
import com.vellenor.R
import com.vellenor.data.local.entity.User
import io.reactivex.rxjava3.functions.Function

class ContactEmailUrlMapper(private val viewModel: SettingsViewModel) :
    Function<Pair<SettingItem.LinkItem.ContactItem, User>, Route.WebBase.WebPage> {

    /**
     * buildUpon keeps any existing query, and appendQueryParameter encodes the e-mail. For
     * example, a URL ending in ?x=1 gains &contactEmail=<encoded e-mail>.
     */
    override fun apply(t: Pair<SettingItem.LinkItem.ContactItem, User>): Route.WebBase.WebPage =
        Route.WebBase.WebPage(
            // Signed-in users get their contact e-mail attached to the page URL
            url = t.second.let { user ->
                if (user is User.SignedUser) Uri.parse(t.first.url).buildUpon()
                    .appendQueryParameter("contactEmail", user.contactEmail).toString()
                else t.first.url
            },
            title = viewModel.resourcesProvider.getString(R.string.setting_opinion)
        )
}

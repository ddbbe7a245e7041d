package listener

import com.appsflyer.deeplink.DeepLinkListener
import com.appsflyer.deeplink.DeepLinkResult
import com.vellenor.ui.activity.MainActivity

/**
 * AppsFlyer deep-link listener MainActivity subscribes with its own kind (4): a found deep link with a
 * deep_link_value is handed to the activity's navigateToDeepLink. A link found without one (a plain
 * vellenor:// link that started the app, which opens its own screen) names nothing to open.
 */
class DeepLinkCallback(private val kind: Int, private val target: Any) : DeepLinkListener {
    override fun onDeepLinking(result: DeepLinkResult) {
        if (kind == 4 && result.status == DeepLinkResult.Status.FOUND && result.deepLink?.deepLinkValue != null) {
            (target as MainActivity).navigateToDeepLink(result.deepLink)
        }
    }
}

/*
 * Braze deep-link handler for MainActivity. Four of its methods pass their arguments unchanged to
 * the activity's brazeDeeplinkHelper. gotoUri opens the action's URI itself with a VIEW intent.
 */
package app.activity

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import app.logging.Logger2
import com.appboy.enums.Channel
import com.braze.IBrazeDeeplinkHandler
import com.braze.ui.actions.NewsfeedAction
import com.braze.ui.actions.UriAction
import com.vellenor.ui.activity.MainActivity

internal class MainActivityDeepLinkHandler(val activity: MainActivity) : IBrazeDeeplinkHandler {
    override fun createUriActionFromUri(uri: Uri?, bundle: Bundle?, useWebView: Boolean, channel: Channel?): UriAction? = this.activity.brazeDeeplinkHelper.createUriActionFromUri(uri, bundle, useWebView, channel)

    override fun createUriActionFromUrlString(string: String?, bundle: Bundle?, useWebView: Boolean, channel: Channel?): UriAction? = this.activity.brazeDeeplinkHelper.createUriActionFromUrlString(string, bundle, useWebView, channel)

    override fun getIntentFlags(intentUtilsDelegate: IBrazeDeeplinkHandler.IntentFlagPurpose): Int = this.activity.brazeDeeplinkHelper.getIntentFlags(intentUtilsDelegate)

    override fun gotoNewsFeed(context: Context?, uri: NewsfeedAction?) = this.activity.brazeDeeplinkHelper.gotoNewsFeed(context, uri)

    // Opens the action's URI with a VIEW intent started from the activity
    override fun gotoUri(context: Context?, uri: UriAction?) {
        // If the action is null, Kotlin's nullable toString gives the text "null", and that text
        // is what gets parsed and logged.
        val _uri: String = uri?.uri.toString()
        val receiver: Context? = this.activity
        if (receiver != null) {
            try {
                // The intent starts from the activity, not from the passed context, so the context
                // argument is never used.
                receiver.startActivity(Intent("android.intent.action.VIEW").setData(Uri.parse(_uri)))
            } catch (it: ActivityNotFoundException) {
                // If no app can handle the URI, the failure is only logged and nothing else
                // happens.
                Logger2.error("navigateToUriAction error - uri : $_uri")
            }
        }
    }
}

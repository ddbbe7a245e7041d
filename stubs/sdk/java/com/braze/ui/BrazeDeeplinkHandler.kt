// Stand-in for the Braze Android SDK (not served by the registry): com.braze.ui.BrazeDeeplinkHandler,
// the default deep-link handler and the static slot the app replaces it through.
package com.braze.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.appboy.enums.Channel
import com.braze.IBrazeDeeplinkHandler
import com.braze.ui.actions.NewsfeedAction
import com.braze.ui.actions.UriAction

/**
 * gotoNewsFeed does nothing here, and gotoUri always sends a plain ACTION_VIEW intent that ignores
 * the action's useWebView flag, unlike Braze's own handler.
 */
open class BrazeDeeplinkHandler : IBrazeDeeplinkHandler {
    override fun createUriActionFromUri(uri: Uri?, extras: Bundle?, openInWebView: Boolean, channel: Channel?): UriAction? =
        uri?.let { UriAction(it, extras, openInWebView, channel) }

    override fun createUriActionFromUrlString(url: String?, extras: Bundle?, openInWebView: Boolean, channel: Channel?): UriAction? =
        url?.takeIf { it.isNotBlank() }?.let { createUriActionFromUri(Uri.parse(it), extras, openInWebView, channel) }

    override fun getIntentFlags(intentFlagPurpose: IBrazeDeeplinkHandler.IntentFlagPurpose): Int =
        Intent.FLAG_ACTIVITY_NEW_TASK

    override fun gotoNewsFeed(context: Context?, newsfeedAction: NewsfeedAction?) {}

    override fun gotoUri(context: Context?, uriAction: UriAction?) {
        if (context != null && uriAction != null) {
            context.startActivity(Intent(Intent.ACTION_VIEW, uriAction.uri).addFlags(getIntentFlags(IBrazeDeeplinkHandler.IntentFlagPurpose.URI_ACTION_OPEN_WITH_ACTION_VIEW)))
        }
    }

    companion object {
        private var handler: IBrazeDeeplinkHandler? = null

        @JvmStatic
        fun getInstance(): IBrazeDeeplinkHandler = handler ?: BrazeDeeplinkHandler()

        @JvmStatic
        fun setBrazeDeeplinkHandler(brazeDeeplinkHandler: IBrazeDeeplinkHandler?) {
            handler = brazeDeeplinkHandler
        }
    }
}

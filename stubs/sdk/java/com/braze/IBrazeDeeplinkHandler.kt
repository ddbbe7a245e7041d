// Stand-in for the Braze Android SDK (not served by the registry): com.braze.IBrazeDeeplinkHandler,
// only the members the app calls or implements.
package com.braze

import android.content.Context
import android.net.Uri
import android.os.Bundle
import com.appboy.enums.Channel
import com.braze.ui.actions.NewsfeedAction
import com.braze.ui.actions.UriAction

interface IBrazeDeeplinkHandler {
    enum class IntentFlagPurpose { NOTIFICATION_ACTION_WITH_DEEPLINK, NOTIFICATION_PUSH_STORY_PAGE_CLICK, URI_ACTION_OPEN_WITH_WEBVIEW_ACTIVITY, URI_ACTION_OPEN_WITH_ACTION_VIEW, URI_UTILS_GET_MAIN_ACTIVITY_INTENT }

    fun createUriActionFromUri(uri: Uri?, extras: Bundle?, openInWebView: Boolean, channel: Channel?): UriAction?
    fun createUriActionFromUrlString(url: String?, extras: Bundle?, openInWebView: Boolean, channel: Channel?): UriAction?
    fun getIntentFlags(intentFlagPurpose: IntentFlagPurpose): Int
    fun gotoNewsFeed(context: Context?, newsfeedAction: NewsfeedAction?)
    fun gotoUri(context: Context?, uriAction: UriAction?)
}

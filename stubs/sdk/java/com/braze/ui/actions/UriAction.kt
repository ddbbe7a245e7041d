// Stand-in for the Braze Android SDK (not served by the registry): com.braze.ui.actions.UriAction.
package com.braze.ui.actions

import android.net.Uri
import android.os.Bundle
import com.appboy.enums.Channel

open class UriAction(val uri: Uri, val extras: Bundle?, val useWebView: Boolean, val channel: Channel?)

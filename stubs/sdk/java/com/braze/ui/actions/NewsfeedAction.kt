// Stand-in for the Braze Android SDK (not served by the registry): com.braze.ui.actions.NewsfeedAction.
package com.braze.ui.actions

import android.os.Bundle
import com.appboy.enums.Channel

open class NewsfeedAction(val extras: Bundle?, val channel: Channel?)

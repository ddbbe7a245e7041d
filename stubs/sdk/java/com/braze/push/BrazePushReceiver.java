// Stand-in for com.braze.push.BrazePushReceiver (Braze Android SDK 17-20; not served): a tapped Braze notification
// (BrazeFirebaseMessagingService) comes here with its push's data; with deep links handled automatically (the
// app's BrazeConfig), its "uri" goes to the deep-link handler in BrazeDeeplinkHandler's slot, the one the app registers.
package com.braze.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.appboy.Appboy;
import com.appboy.enums.Channel;
import com.braze.IBrazeDeeplinkHandler;
import com.braze.configuration.BrazeConfig;
import com.braze.ui.BrazeDeeplinkHandler;

public class BrazePushReceiver extends BroadcastReceiver {
    static final String ACTION_PUSH_CLICKED = "com.braze.action.BRAZE_PUSH_CLICKED";

    @Override
    public void onReceive(Context context, Intent intent) {
        BrazeConfig config = Appboy.getConfiguration();
        String uri = intent.getStringExtra("uri");
        if (!ACTION_PUSH_CLICKED.equals(intent.getAction()) || config == null || !config.handlePushDeepLinksAutomatically
                || uri == null || uri.isEmpty()) return;
        IBrazeDeeplinkHandler handler = BrazeDeeplinkHandler.getInstance();
        handler.gotoUri(context, handler.createUriActionFromUrlString(uri, intent.getExtras(), false, Channel.PUSH));
    }
}

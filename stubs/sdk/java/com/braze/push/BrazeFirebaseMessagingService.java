// Stand-in for com.braze.push.BrazeFirebaseMessagingService (Braze Android SDK 17-20; not served). Called members only.
// handleBrazeRemoteMessage answers whether the FCM message is a Braze push (its data carries "_ab" = "true"); with
// no Braze SDK behind it, no notification is built.
package com.braze.push;

import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

public final class BrazeFirebaseMessagingService {
    private BrazeFirebaseMessagingService() {
    }

    public static boolean handleBrazeRemoteMessage(Context context, RemoteMessage remoteMessage) {
        return remoteMessage != null && "true".equals(remoteMessage.getData().get("_ab"));
    }
}

// Stand-in for com.braze.Braze (Braze Android SDK, com.appboy:android-sdk-base 17-20; the registry doesn't serve it).
// Called members only. No Braze server is reached: events are dropped, users are kept in memory.
package com.braze;

import android.content.Context;

import com.appboy.Appboy;
import com.appboy.models.outgoing.AppboyProperties;

public class Braze {
    private BrazeUser currentUser = new BrazeUser(null);

    protected Braze() {
    }

    public static Braze getInstance(Context context) {
        return Appboy.getInstance(context);
    }

    public BrazeUser getCurrentUser() {
        return currentUser;
    }

    public void changeUser(String userId) {
        if (currentUser.getUserId() == null || !currentUser.getUserId().equals(userId)) {
            currentUser = new BrazeUser(userId);
        }
    }

    public void logCustomEvent(String eventName) {
    }

    public void logCustomEvent(String eventName, AppboyProperties properties) {
    }

    public void registerAppboyPushMessages(String registrationId) {
    }
}

package com.miui.referrer.api;

/**
 * Stand-in for the listener of Xiaomi's GetApps install-referrer library (com.miui.referrer:homereferrer,
 * not served by the registry). AppsFlyer's SDK implements this interface; it uses the library only
 * when Class.forName finds GetAppsReferrerClient, which stays absent here as on a phone without it.
 */
public interface GetAppsReferrerStateListener {
    void onGetAppsReferrerSetupFinished(int responseCode);

    void onGetAppsServiceDisconnected();
}

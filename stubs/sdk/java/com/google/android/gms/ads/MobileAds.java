// Stand-in for the Google Mobile Ads API (com.google.android.gms:play-services-ads-api, which play-services-ads 25.5.0
// needs and the registry does not serve). Called members only; no ad server is reached, so every load fails with
// a network error, delivered later on the main thread as the real SDK does.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // No mediation adapters are present, so initialization completes at once with none of them.
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(new InitializationStatus() { }));
        }
    }
}

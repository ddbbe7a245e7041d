// Stand-in for com.appboy.Appboy (Braze Android SDK 17-20, com.appboy:android-sdk-base; not served).
// Called members only: configure keeps the config (the push stand-in reads it), getInstance hands out one instance per
// process.
package com.appboy;

import android.content.Context;

import com.braze.Braze;
import com.braze.configuration.BrazeConfig;

public class Appboy extends Braze {
    private static Appboy instance;
    private static BrazeConfig config;

    public static synchronized boolean configure(Context context, BrazeConfig brazeConfig) {
        config = brazeConfig;
        return true;
    }

    /** The configuration given to configure (null before it), read by the push stand-in. */
    public static synchronized BrazeConfig getConfiguration() {
        return config;
    }

    public static synchronized Appboy getInstance(Context context) {
        if (instance == null) {
            instance = new Appboy();
        }
        return instance;
    }
}

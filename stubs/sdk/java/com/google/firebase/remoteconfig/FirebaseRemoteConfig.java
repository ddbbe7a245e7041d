// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfig (firebase-config 21.x; not served).
// Called members only. No Remote Config server is reached: setDefaultsAsync loads the defaults from the
// XML resource (<defaultsMap><entry><key/><value/></entry></defaultsMap>), fetchAndActivate fetches nothing,
// and the getters answer from the defaults (a key with no value reads as false, like the real static default).
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the defaults read from an XML resource and answers from them alone, so fetchAndActivate
 * resolves false at once.
 */
public class FirebaseRemoteConfig {
    private static final java.util.Set<String> TRUE_VALUES =
            new java.util.HashSet<>(java.util.Arrays.asList("1", "true", "t", "yes", "y", "on"));

    private static FirebaseRemoteConfig instance;

    private final Context context;
    private final Map<String, String> defaults = new HashMap<>();

    FirebaseRemoteConfig(Context context) {
        this.context = context;
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig(FirebaseApp.getInstance().getApplicationContext());
        }
        return instance;
    }

    /**
     * Parses on the calling thread and returns an already finished task, while the real SDK stores
     * defaults in the background.
     */
    public Task<Void> setDefaultsAsync(int resourceId) {
        Map<String, String> read = new HashMap<>();
        try (XmlResourceParser parser = context.getResources().getXml(resourceId)) {
            String tag = null;
            String key = null;
            String value = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.END_TAG) {
                    if ("entry".equals(parser.getName())) {
                        if (key != null && value != null) {
                            read.put(key, value);
                        }
                        key = null;
                        value = null;
                    }
                    tag = null;
                } else if (event == XmlPullParser.TEXT && tag != null) {
                    if ("key".equals(tag)) {
                        key = parser.getText();
                    } else if ("value".equals(tag)) {
                        value = parser.getText();
                    }
                }
            }
        } catch (Exception e) {
            return Tasks.forException(e);
        }
        synchronized (defaults) {
            defaults.putAll(read);
        }
        return Tasks.forResult(null);
    }

    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(false);
    }

    public FirebaseRemoteConfigValue getValue(String key) {
        final String value;
        synchronized (defaults) {
            value = defaults.get(key);
        }
        // Text outside the true words gives false here, where the real asBoolean throws
        // IllegalArgumentException.
        return () -> value != null && TRUE_VALUES.contains(value.toLowerCase(java.util.Locale.ROOT));
    }

    public boolean getBoolean(String key) {
        return getValue(key).asBoolean();
    }
}

// Stand-in for com.appboy.models.outgoing.AppboyProperties (Braze Android SDK; not served). Called members only.
package com.appboy.models.outgoing;

import org.json.JSONException;
import org.json.JSONObject;

public class AppboyProperties {
    private final JSONObject properties = new JSONObject();

    private AppboyProperties put(String key, Object value) {
        try {
            properties.put(key, value);
        } catch (JSONException e) {
            // JSONObject refuses only NaN and infinite doubles; such a value is left out.
        }
        return this;
    }

    public AppboyProperties addProperty(String key, boolean value) { return put(key, value); }
    public AppboyProperties addProperty(String key, String value) { return put(key, value); }
    public AppboyProperties addProperty(String key, int value) { return put(key, value); }
    public AppboyProperties addProperty(String key, long value) { return put(key, value); }
    public AppboyProperties addProperty(String key, double value) { return put(key, value); }

    public JSONObject forJsonPut() {
        return properties;
    }
}

// Stand-in for com.braze.BrazeUser (Braze Android SDK; not served). Called members only; attributes stay in memory.
package com.braze;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds custom attributes only in an in-memory map, and each setter returns true, whereas Braze
 * returns false when it rejects a key or value.
 */
public class BrazeUser {
    private final String userId;
    private final Map<String, Object> attributes = new HashMap<>();

    BrazeUser(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public boolean setCustomUserAttribute(String key, boolean value) {
        attributes.put(key, value);
        return true;
    }

    public boolean setCustomUserAttribute(String key, String value) {
        attributes.put(key, value);
        return true;
    }

    public boolean setCustomUserAttribute(String key, long value) {
        attributes.put(key, value);
        return true;
    }

    @SuppressWarnings("unchecked")
    public boolean addToCustomAttributeArray(String key, String value) {
        Object list = attributes.get(key);
        if (!(list instanceof List)) {
            list = new ArrayList<String>();
            attributes.put(key, list);
        }
        ((List<String>) list).add(value);
        return true;
    }

    public boolean incrementCustomUserAttribute(String key, int incrementValue) {
        Object old = attributes.get(key);
        int base = old instanceof Integer ? (Integer) old : 0;
        attributes.put(key, base + incrementValue);
        return true;
    }
}

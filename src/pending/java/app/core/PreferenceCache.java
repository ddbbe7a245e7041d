package app.core;

import android.content.SharedPreferences;

import com.google.android.gms.common.internal.Preconditions;

/** Lazily loaded, cached string value of a single shared preference. */
public final class PreferenceCache {
    public final PreferencesStore store;
    public final String key;

    /**
     * Separates "not read yet" from a stored null: after the first read, a missing key stays null
     * without being read again.
     */
    public boolean loaded;
    public String value;

    public PreferenceCache(PreferencesStore preferencesStore, String key) {
        store = preferencesStore;
        Preconditions.checkNotEmpty(key);
        this.key = key;
    }

    /** Returns the cached value, loading it from the store on first access. */
    public final String getValue() {
        if (!loaded) {
            loaded = true;
            value = store.getPreferences().getString(key, null);
        }
        return value;
    }

    /** Updates the cached value and persists it to the store. */
    public final void setValue(String value) {
        SharedPreferences.Editor edit = store.getPreferences().edit();
        edit.putString(key, value);
        edit.apply();
        // loaded is not set here, so if no read came first, the next getValue still reads from the
        // preferences.
        this.value = value;
    }
}

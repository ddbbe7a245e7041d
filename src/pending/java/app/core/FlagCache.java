/*
 * Resolves a flag's value in this order: an explicit argument wins, then the default if
 * AppUtils.pendingInstance is unset, then the cached value on the main thread. Off the main thread
 * it first refreshes cachedValue of every flag in FlagDefinitions.ALL_FLAGS from that flag's
 * source. It then reads this flag's source directly, falling back to defaultValue. GLOBAL_LOCK
 * guards cached values across all flags.
 */
package app.core;

import com.google.android.gms.common.util.VisibleForTesting;

import java.util.List;

/**
 * A measurement flag with a name, a default value and an optional source for
 * its current value. Reading a flag off the main thread refreshes the cached
 * value of every flag.
 */
@VisibleForTesting
public final class FlagCache {
    /**
     * Written under GLOBAL_LOCK during a refresh; null means readers fall back to defaultValue.
     */
    public volatile Object cachedValue = null;
    public final Object defaultValue;

    public final Object fallbackValue;

    public final String name;
    public static final Object GLOBAL_LOCK = new Object();
    public final Object lock = new Object();
    public final ValueProvider remoteSource;

    public FlagCache(String name, Object defaultValue, Object fallbackValue, ValueProvider remoteSource) {
        this.name = name;
        this.defaultValue = defaultValue;
        this.fallbackValue = fallbackValue;
        this.remoteSource = remoteSource;
    }

    public final Object resolve(Object value) {
        // Only waits until any current holder of the lock has released it.
        synchronized (this.lock) {
        }
        // A non-null argument is returned unchanged without touching the cache.
        if (value != null) {
            return value;
        }
        if (AppUtils.pendingInstance == null) {
            return this.defaultValue;
        }
        synchronized (GLOBAL_LOCK) {
            if (AppUtils.isMainThread()) {
                // Main-thread callers never refresh; they get the last cached value, or the
                // default if nothing has been cached.
                return this.cachedValue == null ? this.defaultValue : this.cachedValue;
            }
        }
        // A SecurityException stops the refresh part way: flags already visited keep their new
        // values and the rest keep their old ones.
        try {
            for (FlagCache flag : (List<FlagCache>) FlagDefinitions.ALL_FLAGS) {
                if (AppUtils.isMainThread()) {
                    throw new IllegalStateException("Refreshing flag cache must be done on a worker thread.");
                }
                // A flag without a source, or whose source throws IllegalStateException, gets null
                // cached, which readers treat as its default.
                Object refreshed = null;
                try {
                    ValueProvider remoteSource = flag.remoteSource;
                    if (remoteSource != null) {
                        refreshed = remoteSource.get();
                    }
                } catch (IllegalStateException unused) {
                }
                synchronized (GLOBAL_LOCK) {
                    flag.cachedValue = refreshed;
                }
            }
        } catch (SecurityException unused2) {
        }
        ValueProvider remoteSource = this.remoteSource;
        if (remoteSource == null) {
            return this.defaultValue;
        }
        try {
            // Returns a fresh read of the source rather than the value just cached, so this flag's
            // source is queried twice per call.
            return remoteSource.get();
        } catch (IllegalStateException | SecurityException unused4) {
            return this.defaultValue;
        }
    }

}

/*
 * Asks the location manager for one current fix from a provider and hands the result to the
 * callback on the executor.
 */
package app.location;

import android.location.LocationManager;

import java.util.concurrent.ThreadPoolExecutor;

import app.callbacks.LocationCallback;

public final class LocationHelper {

    public static void requestLocation(final LocationManager locationManager, final String provider, final ThreadPoolExecutor executor, final LocationCallback locationCallback) {
        // With a null cancellation signal, this request cannot be cancelled once it is made.
        locationManager.getCurrentLocation(provider, null, executor, locationCallback);
    }
}

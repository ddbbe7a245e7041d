package app.service;

import com.vellenor.service.VellenorFirebaseMessagingService;

/**
 * Injects the push service's members; FirebaseMessagingServiceBase casts its component to this in
 * onCreate.
 */
public interface ServiceInjector {
    void injectFirebaseMessagingService(VellenorFirebaseMessagingService service);
}

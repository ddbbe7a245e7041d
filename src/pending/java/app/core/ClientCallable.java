package app.core;

import java.util.concurrent.Callable;

/** Call that is not supported on the client side; it always throws after its checks. */
public final class ClientCallable implements Callable {
    public final MeasurementServiceBinder owner;

    public ClientCallable(MeasurementServiceBinder owner, EventParcel event, String name) {
        this.owner = owner;
    }

    @Override
    public final Object call() {
        MeasurementServiceBinder owner = this.owner;
        // Thread and initialization checks run first, so a call made in the wrong state fails with
        // their error instead of the one below.
        owner.manager.ensureWorkerThread();
        StorageComponent storage = owner.manager.storage;
        MeasurementManager.requireInitialized(storage);
        storage.checkWorkerThread();
        throw new IllegalStateException("Unexpected call on client side");
    }
}

package app.analytics4;

import java.util.concurrent.Callable;

/**
 * Wraps a deferred call so repository.loadGalleryImages() runs only when call() is invoked.
 */
public final class OwnerCallable implements Callable {
    public final DeviceRepositoryImpl repository;

    public OwnerCallable(DeviceRepositoryImpl repository) {
        this.repository = repository;
    }

    @Override
    public final Object call() {
        return repository.loadGalleryImages();
    }
}

package app.di2;

import providers.InstanceProvider;

/**
* Provider that asks its delegate for an instance only once.
* When a scoped provider gets asked the second time, the previously created instance gets returned.
*
* @param <T> the type of instance returned.
*/
public final class ScopedProvider<T> implements InstanceProvider<T> {

    /**
     * A sentinel, not null, marks the empty state, so a null from the delegate is cached too.
     */
    public static final Object UNINITIALIZED = new Object();

    public volatile InstanceProvider<T> delegate;
    public volatile Object instance = UNINITIALIZED;

    public ScopedProvider(InstanceProvider<T> delegate) {
        this.delegate = delegate;
    }

    @SuppressWarnings("unchecked")
    public static <P extends InstanceProvider<T>, T> InstanceProvider<T> scopedOf(P delegate) {
        // Wrapping an existing ScopedProvider again would only add another lock.
        if (delegate instanceof ScopedProvider) {
            return delegate;
        }
        return new ScopedProvider<>(delegate);
    }

    @SuppressWarnings("unchecked")
    @Override
    public final T get() {
        Object result = instance;
        // Double-checked locking: after the first result, reads skip the lock.
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = instance;
                if (result == UNINITIALIZED) {
                    // The delegate may re-enter get() on this thread, because the lock is
                    // reentrant, and store a value first.
                    result = delegate.get();
                    Object current = instance;
                    // A nested call storing a different object means two instances were built, so
                    // it throws.
                    if (current != UNINITIALIZED && current != result) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: "
                                + current + " & " + result + ". This is likely due to a circular dependency.");
                    }
                    instance = result;
                    // The delegate is released after success; if it throws, both fields stay
                    // unchanged and the next call retries.
                    delegate = null;
                }
            }
        }
        return (T) result;
    }
}

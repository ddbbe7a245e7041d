/*
 * Collects disposables to dispose together; once disposed it stays so, and later additions are
 * disposed straight away. A volatile flag allows early exits without locking, and each list change
 * happens under the instance lock after rechecking that flag.
 */
package disposables;

import app.core.CoroutineDispatch;
import errors.ExceptionHelper;
import io.reactivex.exceptions.CompositeException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import reactive.Disposable;
import wrappers.DisposableWrapper;

public final class CompositeDisposable implements Disposable, DisposableContainer {

    /**
     * Created on first add and dropped on dispose; duplicates stay, and remove takes out only the
     * first match.
     */
    public LinkedList disposables;
    public volatile boolean disposed;

    // Removes the item without disposing it.
    @Override
    public final boolean remove(Disposable disposable) {
        if(disposable==null) {
            throw new NullPointerException("Disposable item is null");
        }
        if (disposed) {
            return false;
        }
        synchronized (this) {
            if (disposed) {
                return false;
            }
            LinkedList set = disposables;
            if (set == null || !set.remove(disposable)) {
                return false;
            }
        }

        return true;
    }

    // Removes the item and disposes it.
    @Override
    public final boolean delete(Disposable disposable) {
        if (!remove(disposable)) return false;
        disposable.dispose();
        return true;
    }

    @Override
    public final boolean add(Disposable d) {
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    LinkedList disposables = this.disposables;
                    if (disposables == null) {
                        disposables = new LinkedList();
                        this.disposables = disposables;
                    }
                    disposables.add(d);
                    return true;
                }
            }
        }
        // Reached only once disposed: the late item is disposed here and false tells the caller it
        // was not kept.
        d.dispose();
        return false;
    }

    @Override
    public final void dispose() {
        if (disposed) {
            return;
        }
        LinkedList ds;
        synchronized (this) {
            if (disposed) {
                return;
            }

            disposed = true;
            ds = disposables;
            // The list is detached under the lock but disposed outside it, so item callbacks never
            // run while holding the lock.
            disposables = null;
        }
        disposeAll(ds);
    }

    void disposeAll(List ds) {
        if (ds == null) {
            return;
        }

        List errors = null;

        // Every item is tried despite failures: if the second of three throws, the others are
        // still disposed and its error is rethrown via wrapOrThrow; two or more errors become one
        // CompositeException.
        Iterator it = ds.iterator();
        while (it.hasNext()) {
            try {
                ((Disposable) it.next()).dispose();
            } catch (Throwable ex) {
                CoroutineDispatch.onError(ex);
                if (errors == null) {
                    errors = new ArrayList();
                }
                errors.add(ex);
            }
        }

        if (errors != null) {
            if (errors.size() == 1) {
                throw ExceptionHelper.wrapOrThrow((Throwable) errors.get(0));
            }
            throw new CompositeException(errors);
        }
    }
}

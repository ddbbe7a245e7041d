/*
 * Holds one Disposable in an atomic reference and leaves both the disposed check and disposal of
 * that held value to DisposableHelper.
 */
package disposables;

import java.util.concurrent.atomic.AtomicReference;
import reactive.Disposable;

public final class AtomicDisposable extends AtomicReference<Disposable> implements Disposable {

    private static final long serialVersionUID = -754898800686245608L;

    public final boolean isDisposed() {
        return DisposableHelper.isDisposed(get());
    }

    @Override
    public final void dispose() {
        DisposableHelper.dispose(this);
    }
}

/*
 * Declares adding and removing Disposable items, each reporting success as a boolean.
 */
package disposables;

import reactive.Disposable;

public interface DisposableContainer {
    boolean add(Disposable d);
    boolean delete(Disposable d);
    boolean remove(Disposable d);
}

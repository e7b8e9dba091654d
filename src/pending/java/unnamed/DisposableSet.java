/*
 * Container contract for adding, removing and checking disposables, where each operation reports
 * its outcome as a boolean.
 */
package unnamed;

import io.reactivex.disposables.Disposable;

public interface DisposableSet {
    boolean add(Disposable disposable);

    boolean remove(Disposable disposable);

    boolean contains(Disposable disposable);
}

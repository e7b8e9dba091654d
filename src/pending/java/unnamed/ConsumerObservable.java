/*
 * Abstract RxJava Observable that is also a Consumer of the same element type T.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

public abstract class ConsumerObservable<T> extends Observable<T> implements Consumer<T> {
}

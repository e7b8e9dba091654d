/*
 * Base RxJava Observer whose final onSubscribe stores a Disposable and calls the onSubscribed hook
 * only when DisposableValidator.validate accepts it.
 */
package unnamed;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class SingleSubscriptionObserver<T> implements Observer<T> {

    private Disposable subscription;

    @Override
    public final void onSubscribe(final Disposable d) {
        if (DisposableValidator.validate(subscription, d, getClass())) {
            subscription = d;
            onSubscribed();
        }
    }

    protected void onSubscribed() {

    }
}

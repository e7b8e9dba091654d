/*
 * Turns clicks on one View into an RxJava Observable that emits Unit for each click. Each
 * subscription installs a ClickDisposable as the click listener, and its a() override removes that
 * listener again.
 */
package unnamed;

import android.view.View;

import io.reactivex.Observable;
import io.reactivex.Observer;

import kotlin.Unit;

final class ClickObservable extends Observable<Unit> {
    private final View view;

    public ClickObservable(View view) {
        qx2.g(view, "view");
        this.view = view;
    }

    @Override
    protected void subscribeActual(Observer<? super Unit> observer) {
        qx2.g(observer, "observer");
        // If h95.a(observer) is false, no listener is installed and onSubscribe is never called.
        if (!h95.a(observer)) {
            return;
        }
        ClickObservable.ClickDisposable clickDisposable = new ClickObservable.ClickDisposable(this.view, observer);
        // The observer gets its disposable before the listener exists, so it can dispose before
        // any click arrives.
        observer.onSubscribe(clickDisposable);
        // A View holds one click listener, so a newer subscription replaces this one.
        this.view.setOnClickListener(clickDisposable);
    }

    private static final class ClickDisposable extends eq3 implements View.OnClickListener {
        private final View view;
        private final Observer<? super Unit> observer;

        public ClickDisposable(View view, Observer<? super Unit> observer) {
            qx2.g(view, "view");
            qx2.g(observer, "observer");
            this.view = view;
            this.observer = observer;
        }

        @Override
        protected void a() {
            this.view.setOnClickListener(null);
        }

        @Override
        public void onClick(View v) {
            qx2.g(v, "");
            if (!isDisposed()) {
                this.observer.onNext(Unit.INSTANCE);
            }
        }
    }
}

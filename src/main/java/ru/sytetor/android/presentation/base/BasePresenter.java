/*
 * Base for Moxy presenters that ties RxJava subscriptions and coroutine scopes to the presenter
 * and view lifecycle. The safe* methods subscribe at once and register the returned Disposable in
 * one of two containers. The first container lives as long as the presenter, and the second is
 * cleared on every detachView. Three scopes split coroutine work the same way: one runs on the
 * main dispatcher and one on IO, and both end in onDestroy, while the other IO scope loses its
 * children on each detach. The static overloads read a bit mask and replace the chosen callbacks
 * with shared no-op or Timber-logging handlers before calling the instance methods.
 */
package ru.sytetor.android.presentation.base;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import moxy.MvpPresenter;
import moxy.MvpView;

import io.reactivex.disposables.CompositeDisposable;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.SupervisorKt;

public abstract class BasePresenter<View extends MvpView> extends MvpPresenter<View> {

    /**
     * Subclasses may add to this directly. It is disposed in onDestroy, and RxJava's
     * CompositeDisposable disposes anything added after that immediately.
     */
    protected final CompositeDisposable subscriptions = new CompositeDisposable();
    /**
     * Cleared, not disposed, in detachView, so it keeps accepting subscriptions after the view
     * attaches again.
     */
    private final CompositeDisposable viewSubscriptions = new CompositeDisposable();

    /**
     * The SupervisorJob keeps a failing child from cancelling its siblings. detachView never
     * touches this scope; only onDestroy cancels it.
     */
    private final CoroutineScope mainScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().plus(SupervisorKt.SupervisorJob(null)));
    /**
     * Its children are cancelled on every detachView. onDestroy does not cancel it.
     */
    private final CoroutineScope detachScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(SupervisorKt.SupervisorJob(null)));
    /**
     * Cancelled only in onDestroy, so its work outlives a detach.
     */
    private final CoroutineScope destroyScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(SupervisorKt.SupervisorJob(null)));

    protected final CoroutineScope getMainScope() {
        return mainScope;
    }

    protected final CoroutineScope getDestroyScope() {
        return destroyScope;
    }

    protected final CoroutineScope getDetachScope() {
        return detachScope;
    }

    /**
     * Takes onError before onComplete, the reverse of the Observable, Flowable and Maybe variants.
     * The returned Disposable can be disposed early, but it stays in subscriptions until
     * onDestroy.
     */
    protected final Disposable safeSubscribeCompletable(Completable completable, Function1<? super Throwable, Unit> onError, Function0<Unit> onComplete) {
        Disposable disposable = completable.subscribe(() -> onComplete.invoke(), error -> onError.invoke(error));
        subscriptions.add(disposable);
        return disposable;
    }

    /**
     * RxJava calls exactly one of onSuccess or onError, once.
     */
    protected final <T> Disposable safeSubscribeSingle(Single<T> single, Function1<? super Throwable, Unit> onError, Function1<? super T, Unit> onSuccess) {
        Disposable disposable = single.subscribe(success -> onSuccess.invoke(success), error -> onError.invoke(error));
        subscriptions.add(disposable);
        return disposable;
    }

    /**
     * Argument order is onComplete, onError, onNext, while RxJava's subscribe takes them as next,
     * error, complete.
     */
    protected final <T> Disposable safeSubscribeObservable(Observable<T> observable, Function0<Unit> onComplete, Function1<? super Throwable, Unit> onError, Function1<? super T, Unit> onNext) {
        Disposable disposable = observable.subscribe(data -> onNext.invoke(data), error -> onError.invoke(error), () -> onComplete.invoke());
        subscriptions.add(disposable);
        return disposable;
    }

    // Subscriptions made here only live while a view is attached.
    protected final <T> Disposable safeViewSubscribe(Observable<T> observable, Function0<Unit> onComplete, Function1<? super Throwable, Unit> onError, Function1<? super T, Unit> onNext) {
        // Going into viewSubscriptions means the next detachView disposes this subscription.
        Disposable disposable = observable.subscribe(data -> onNext.invoke(data), error -> onError.invoke(error), () -> onComplete.invoke());
        viewSubscriptions.add(disposable);
        return disposable;
    }

    protected final <T> Disposable safeSubscribeFlowable(Flowable<T> flowable, Function0<Unit> onComplete, Function1<? super Throwable, Unit> onError, Function1<? super T, Unit> onNext) {
        // The three-lambda Flowable subscribe requests an unbounded number of items, so there is
        // no backpressure from this side.
        Disposable disposable = flowable.subscribe(data -> onNext.invoke(data), error -> onError.invoke(error), () -> onComplete.invoke());
        subscriptions.add(disposable);
        return disposable;
    }

    protected final <T> Disposable safeSubscribeMaybe(Maybe<T> maybe, Function0<Unit> onComplete, Function1<? super Throwable, Unit> onError, Function1<? super T, Unit> onNext) {
        // A Maybe gives either one success value, which goes to onNext, or an empty completion,
        // which goes to onComplete, never both.
        Disposable disposable = maybe.subscribe(data -> onNext.invoke(data), error -> onError.invoke(error), () -> onComplete.invoke());
        subscriptions.add(disposable);
        return disposable;
    }

    @Override
    public  void detachView(View view) {
        super.detachView(view);
        // cancelChildren leaves the scope's own job active, so work can be launched in detachScope
        // again after the next attach.
        JobKt.cancelChildren(detachScope.getCoroutineContext(), (CancellationException) null);
        // Runs after super.detachView, so a disposed stream cannot deliver to a view that was just
        // detached.
        viewSubscriptions.clear();
    }

    @Override
    public  void onDestroy() {
        super.onDestroy();
        // dispose, unlike clear, makes every later add dispose at once. viewSubscriptions is not
        // disposed here.
        subscriptions.dispose();
        CoroutineScopeKt.cancel(mainScope, (CancellationException) null);
        // Once a scope is cancelled, coroutines launched in it later are cancelled straight away.
        CoroutineScopeKt.cancel(destroyScope, (CancellationException) null);
    }

    // The static overloads below fill in a default handler for every argument whose bit is set in the mask.
    public static Disposable safeSubscribe(BasePresenter presenter, Completable completable, Function1 function1, Function0 function0, int i, Object object) {
        Disposable disposable;
        // Callers must pass null here, because a non-null last argument always throws.
        if (object != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: safeSubscribe");
        } else {
            // Bit 1 replaces onError and bit 2 replaces onComplete. For example, i = 3 uses both
            // defaults, and i = 2 keeps the caller's onError but completes silently.
            if ((i & 1) != 0) {
                function1 = LogCompletableError.INSTANCE;
            }

            if ((i & 2) != 0) {
                function0 = EmptyCompletableAction.INSTANCE;
            }

            disposable = presenter.safeSubscribeCompletable(completable, function1, function0);
            return disposable;
        }
    }

    public static Disposable safeSubscribe(BasePresenter presenter, Single single, Function1 function1, Function1 function11, int i, Object object) {
        Disposable disposable;
        if (object != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: safeSubscribe");
        } else {
            // Only bit 1, for onError, is checked. onSuccess has no default, so function11 is
            // passed through unchanged.
            if ((i & 1) != 0) {
                function1 = LogSingleError.INSTANCE;
            }

            disposable = presenter.safeSubscribeSingle(single, function1, function11);
            return disposable;
        }
    }

    public static Disposable safeSubscribe(BasePresenter presenter, Observable observable, Function0 function0, Function1 function1, Function1 function11, int i, Object object) {
        Disposable disposable;
        if (object != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: safeSubscribe");
        } else {
            // Bits 1, 2 and 4 stand for onComplete, onError and onNext. For example, i = 6 keeps
            // the caller's onComplete, logs errors and ignores every item.
            if ((i & 1) != 0) {
                function0 = EmptyObservableAction.INSTANCE;
            }

            if ((i & 2) != 0) {
                function1 = LogObservableError.INSTANCE;
            }

            if ((i & 4) != 0) {
                function11 = EmptyObservableNext.INSTANCE;
            }

            disposable = presenter.safeSubscribeObservable(observable, function0, function1, function11);
            return disposable;
        }
    }

    public static Disposable safeViewSubscribe(BasePresenter presenter, Observable observable, Function0 function0, Function1 function1, Function1 function11, int i, Object object) {
        Disposable disposable;
        if (object != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: safeViewSubscribe");
        } else {
            // Uses the same bit layout as the Observable overload but the view-specific defaults,
            // and the subscription lands in viewSubscriptions.
            if ((i & 1) != 0) {
                function0 = EmptyViewObservableAction.INSTANCE;
            }

            if ((i & 2) != 0) {
                function1 = LogViewObservableError.INSTANCE;
            }

            if ((i & 4) != 0) {
                function11 = EmptyViewObservableNext.INSTANCE;
            }

            disposable = presenter.safeViewSubscribe(observable, function0, function1, function11);
            return disposable;
        }
    }

    public static Disposable safeSubscribe(BasePresenter presenter, Flowable flowable, Function0 function0, Function1 function1, Function1 function11, int i, Object object) {
        Disposable disposable;
        if (object != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: safeSubscribe");
        } else {
            // Uses the same bits as the Observable overload: 1 for onComplete, 2 for onError and 4
            // for onNext.
            if ((i & 1) != 0) {
                function0 = EmptyFlowableAction.INSTANCE;
            }

            if ((i & 2) != 0) {
                function1 = LogFlowableError.INSTANCE;
            }

            if ((i & 4) != 0) {
                function11 = EmptyFlowableNext.INSTANCE;
            }

            disposable = presenter.safeSubscribeFlowable(flowable, function0, function1, function11);
            return disposable;
        }
    }

    public static Disposable safeSubscribe(BasePresenter presenter, Maybe maybe, Function0 function0, Function1 function1, Function1 function11, int i, Object object) {
        Disposable disposable;
        if (object != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: safeSubscribe");
        } else {
            // Uses the same bits; with bit 4 set, a success value is received and dropped.
            if ((i & 1) != 0) {
                function0 = EmptyMaybeAction.INSTANCE;
            }

            if ((i & 2) != 0) {
                function1 = LogMaybeError.INSTANCE;
            }

            if ((i & 4) != 0) {
                function11 = EmptyMaybeNext.INSTANCE;
            }

            disposable = presenter.safeSubscribeMaybe(maybe, function0, function1, function11);
            return disposable;
        }
    }
}

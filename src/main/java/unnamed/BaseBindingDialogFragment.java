/*
 * A bottom-sheet dialog base that inflates a view binding through a function passed to the
 * constructor, ties Rx subscriptions to the view's lifetime and exposes a progress toggle. The
 * lifecycle sets up the parts in order. onAttach injects dependencies and builds a LoadingHelper
 * on the child fragment manager. onCreateDialog supplies a BottomSheetDialog with the fragment's
 * theme, and onCreateView stores the binding. onDestroyView clears the subscriptions and drops the
 * binding. getBinding is therefore valid only between onCreateView and onDestroyView, and
 * setProgressVisible only after onAttach.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import moxy.MvpAppCompatDialogFragment;

import androidx.viewbinding.ViewBinding;

import io.reactivex.disposables.CompositeDisposable;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseBindingDialogFragment<VB extends ViewBinding> extends MvpAppCompatDialogFragment {

    /**
     * Holds every subscription made by safeSubscribe. clear() in onDestroyView disposes them but
     * keeps the container usable, so a recreated view can subscribe again.
     */
    private final CompositeDisposable disposables;
    /**
     * Called once per onCreateView with the inflater, the parent container and an attach flag.
     */
    private final Function3<LayoutInflater, ViewGroup, Boolean, VB> inflate;
    /**
     * Non-null only from onCreateView until onDestroyView.
     */
    private VB binding;

    /**
     * Created in onAttach; reading it earlier throws.
     */
    private LoadingHelper progressHelper;

    // Fills in the default callbacks for each bit set in mask
    public static Disposable safeSubscribe$default(BaseBindingDialogFragment fragment, Observable observable, Function0 onComplete,
            Function1 onError, Function1 onNext, int mask, Object handler) {
        // A non-null trailing argument is rejected outright.
        if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: safeSubscribe");
        }
        // Each set bit swaps in a shared default. Bit 1 gives NoOpCompleteAction, bit 2 gives
        // LogErrorAction and bit 4 gives NoOpNextAction. For example, mask 6 keeps the given
        // onComplete, logs errors and ignores items.
        return fragment.safeSubscribe(observable, (mask & 1) != 0 ? NoOpCompleteAction.INSTANCE : onComplete,
                (mask & 2) != 0 ? LogErrorAction.INSTANCE : onError,
                (mask & 4) != 0 ? NoOpNextAction.INSTANCE : onNext);
    }

    /**
     * These helpers null-check the callback before invoking it; the lambdas in safeSubscribe route
     * every signal through them.
     */
    private static final void invokeOnNext(Function1 onNext, Object value) {
        Intrinsics.checkNotNullParameter(onNext, "");
        onNext.invoke(value);
    }

    private static final void invokeOnError(Function1 onError, Object error) {
        Intrinsics.checkNotNullParameter(onError, "");
        onError.invoke(error);
    }

    private static final void invokeOnComplete(Function0 onComplete) {
        Intrinsics.checkNotNullParameter(onComplete, "");
        onComplete.invoke();
    }

    protected final <T> Disposable safeSubscribe(Observable<T> observable, Function0<Unit> onComplete,
            Function1<? super Throwable, Unit> onError, Function1<? super T, Unit> onNext) {
        Intrinsics.checkNotNullParameter(observable, "<this>");
        Intrinsics.checkNotNullParameter(onComplete, "onComplete");
        Intrinsics.checkNotNullParameter(onError, "onError");
        Intrinsics.checkNotNullParameter(onNext, "onNext");
        // All three handlers are supplied, so an error reaches onError instead of RxJava's global
        // error handler.
        Disposable it = observable.subscribe(
                val -> invokeOnNext(onNext, val),
                val -> invokeOnError(onError, val),
                () -> invokeOnComplete(onComplete)
        );
        // Registering the subscription means onDestroyView disposes it, so no callback outlives
        // the view.
        disposables.add(it);
        Intrinsics.checkNotNullExpressionValue(it, "also(...)");
        return it;
    }

    protected final void setProgressVisible(boolean visible) {
        LoadingHelper progressHelper = this.progressHelper;
        // Calling this before onAttach throws an uninitialized-property exception.
        if (progressHelper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("progressHelper");
        }
        progressHelper.showProgress(visible);
    }

    public final VB getBinding() {
        VB binding = this.binding;
        // Throws if called before onCreateView or after onDestroyView, when binding is null.
        Intrinsics.checkNotNull(binding);
        return binding;
    }

    public BaseBindingDialogFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> inflate) {
        Intrinsics.checkNotNullParameter(inflate, "inflate");
        // An unchecked cast that only narrows the wildcards; the function is always invoked with
        // these exact argument types.
        this.inflate = (Function3<LayoutInflater, ViewGroup, Boolean, VB>) (Function3) inflate;
        this.disposables = new CompositeDisposable();
    }

    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Injection and helper setup run before super.onAttach, so they are in place when the
        // superclass attach logic runs.
        Injector.inject(this);
        FragmentManager childFragmentManager = this.getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
        // A new helper is made on every attach, replacing any earlier one.
        progressHelper = new LoadingHelper(childFragmentManager);
        progressHelper.attach();
        super.onAttach(context);
    }

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = this.requireContext();
        int theme = this.getTheme();
        return new BottomSheetDialog(context, theme);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Passing false keeps the inflated root out of the container; the fragment framework adds
        // the returned view itself.
        this.binding = this.inflate.invoke(inflater, container, Boolean.FALSE);
        return this.getBinding().getRoot();
    }

    public void onDestroyView() {
        // Subscriptions are cleared before binding is nulled, so no late callback can call
        // getBinding after the view is gone.
        this.disposables.clear();
        this.binding = null;
        super.onDestroyView();
    }
}

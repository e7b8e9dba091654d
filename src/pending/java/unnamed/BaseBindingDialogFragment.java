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

public abstract class BaseBindingDialogFragment<VB extends ll7> extends MvpAppCompatDialogFragment {

    private final dn0 disposables;
    private final ud2<LayoutInflater, ViewGroup, Boolean, VB> inflate;
    private VB binding;

    private LoadingHelper progressHelper;

    // Fills in the default callbacks for each bit set in mask
    public static Disposable safeSubscribe$default(BaseBindingDialogFragment fragment, Observable observable, Function0 onComplete,
            Function1 onError, Function1 onNext, int mask, Object handler) {
        if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: safeSubscribe");
        }
        return fragment.safeSubscribe(observable, (mask & 1) != 0 ? NoOpCompleteAction.INSTANCE : onComplete,
                (mask & 2) != 0 ? LogErrorAction.INSTANCE : onError,
                (mask & 4) != 0 ? NoOpNextAction.INSTANCE : onNext);
    }

    private static final void invokeOnNext(Function1 onNext, Object value) {
        qx2.f(onNext, "");
        onNext.invoke(value);
    }

    private static final void invokeOnError(Function1 onError, Object error) {
        qx2.f(onError, "");
        onError.invoke(error);
    }

    private static final void invokeOnComplete(Function0 onComplete) {
        qx2.f(onComplete, "");
        onComplete.invoke();
    }

    protected final <T> Disposable safeSubscribe(Observable<T> observable, Function0<Unit> onComplete,
            Function1<? super Throwable, Unit> onError, Function1<? super T, Unit> onNext) {
        qx2.f(observable, "<this>");
        qx2.f(onComplete, "onComplete");
        qx2.f(onError, "onError");
        qx2.f(onNext, "onNext");
        Disposable it = observable.subscribe(
                val -> invokeOnNext(onNext, val),
                val -> invokeOnError(onError, val),
                () -> invokeOnComplete(onComplete)
        );
        disposables.b(it);
        qx2.e(it, "also(...)");
        return it;
    }

    protected final void setProgressVisible(boolean visible) {
        LoadingHelper progressHelper = this.progressHelper;
        if (progressHelper == null) {
            qx2.x("progressHelper");
            progressHelper = null;
        }
        progressHelper.setVisible(visible);
    }

    public final VB getBinding() {
        VB binding = this.binding;
        qx2.c(binding);
        return binding;
    }

    public BaseBindingDialogFragment(ud2<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> inflate) {
        qx2.f(inflate, "inflate");
        this.inflate = (ud2<LayoutInflater, ViewGroup, Boolean, VB>) (ud2) inflate;
        this.disposables = new dn0();
    }

    public void onAttach(Context context) {
        qx2.f(context, "context");
        tg.b(this);
        FragmentManager childFragmentManager = this.getChildFragmentManager();
        qx2.e(childFragmentManager, "getChildFragmentManager(...)");
        progressHelper = new LoadingHelper(childFragmentManager);
        progressHelper.init();
        super.onAttach(context);
    }

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = this.requireContext();
        int theme = this.getTheme();
        return new BottomSheetDialog(context, theme);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        qx2.f(inflater, "inflater");
        this.binding = this.inflate.invoke(inflater, container, Boolean.FALSE);
        return this.getBinding().getRoot();
    }

    public void onDestroyView() {
        this.disposables.e();
        this.binding = null;
        super.onDestroyView();
    }
}

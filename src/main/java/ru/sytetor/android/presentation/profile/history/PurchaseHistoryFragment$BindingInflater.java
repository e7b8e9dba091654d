/*
 * Wraps FragmentPurchaseHistoryBinding.inflate as a three-argument Kotlin function so
 * BaseBindingFragment can build the fragment's view binding. invoke unpacks the untyped arguments
 * and passes them to inflate, which calls the generated binding class.
 */
package ru.sytetor.android.presentation.profile.history;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import ru.sytetor.android.databinding.FragmentPurchaseHistoryBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
/**
 * Single shared function object that inflates FragmentPurchaseHistoryBinding for
 * BaseBindingFragment.
 */
final class PurchaseHistoryFragment$BindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final PurchaseHistoryFragment$BindingInflater INSTANCE = new PurchaseHistoryFragment$BindingInflater();

    PurchaseHistoryFragment$BindingInflater() {
        // The arguments give the arity 3, the owning class, the method name and its JVM signature,
        // which describe the referenced function for reflection and toString; the flags are 0.
        super(3, FragmentPurchaseHistoryBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lru/sytetor/android/databinding/FragmentPurchaseHistoryBinding;", 0);
    }

    @Override
    public Object invoke(Object layoutInflater, Object viewGroup, Object attachToParent) {
        // Each argument is cast to its real type. A null third argument fails when it is unboxed
        // to boolean, and an argument of the wrong type throws ClassCastException.
        return inflate((LayoutInflater) layoutInflater, (ViewGroup) viewGroup, (Boolean) attachToParent);
    }

    /**
     * inflater must not be null. viewGroup may be null.
     */
    public final FragmentPurchaseHistoryBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToParent) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return FragmentPurchaseHistoryBinding.inflate(inflater, viewGroup, attachToParent);
    }
}

/*
 * Function reference of three arguments that points at PartnersSubscriptionRatesBinding.inflate.
 * The fragment hands it to its base class as the layout inflater. The untyped invoke casts its
 * arguments and calls the typed inflate.
 */
package ru.sytetor.android.presentation.subscription.partners.all;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import ru.sytetor.android.databinding.PartnersSubscriptionRatesBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
final class BindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final BindingInflater INSTANCE = new BindingInflater();

    BindingInflater() {
        super(3, PartnersSubscriptionRatesBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lru/sytetor/android/databinding/PartnersSubscriptionRatesBinding;", 0);
    }

    @Override
    public Object invoke(Object layoutInflater, Object viewGroup, Object attachToParent) {
        // The Boolean is unboxed, so a null third argument throws NullPointerException before any
        // inflation.
        return inflate((LayoutInflater) layoutInflater, (ViewGroup) viewGroup, (Boolean) attachToParent);
    }

    public final PartnersSubscriptionRatesBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Only layoutInflater is checked; a null viewGroup is passed through to the binding's
        // inflate.
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        return PartnersSubscriptionRatesBinding.inflate(layoutInflater, viewGroup, attachToParent);
    }
}

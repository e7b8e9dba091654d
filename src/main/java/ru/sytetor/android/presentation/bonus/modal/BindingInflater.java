/*
 * Wraps FragmentBonusInformationNewBinding.inflate as one shared three-argument Kotlin function
 * object, which BonusInfoFragment hands to its base class to create its binding; invoke unboxes
 * the untyped arguments and delegates to inflateBinding.
 */
package ru.sytetor.android.presentation.bonus.modal;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import ru.sytetor.android.databinding.FragmentBonusInformationNewBinding;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function3;

final class BindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final BindingInflater instance = new BindingInflater();

    BindingInflater() {
        super(3, FragmentBonusInformationNewBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lru/sytetor/android/databinding/FragmentBonusInformationNewBinding;", 0);
    }

    public final FragmentBonusInformationNewBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Only the inflater is checked for null; a null parent is passed on to inflate unchanged.
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        return FragmentBonusInformationNewBinding.inflate(layoutInflater, viewGroup, attachToParent);
    }

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        // An argument of the wrong type fails the cast, and a null attach flag throws
        // NullPointerException when it is unboxed.
        return inflateBinding((LayoutInflater) inflater, (ViewGroup) parent, ((Boolean) attachToParent).booleanValue());
    }
}

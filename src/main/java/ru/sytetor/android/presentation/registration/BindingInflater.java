/*
 * Adapts FragmentCongratulationBinding.inflate to a three-argument function so that
 * CongratulationFragment can hand it to BaseBindingFragment as its binding factory; the fragment
 * passes the shared INSTANCE.
 */
package ru.sytetor.android.presentation.registration;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import ru.sytetor.android.databinding.FragmentCongratulationBinding;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function3;

final class BindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final BindingInflater INSTANCE = new BindingInflater();

    BindingInflater() {
        // The superclass call records arity 3, the owner class, the method name and its JVM
        // signature, which together describe the referenced inflate method.
        super(3, FragmentCongratulationBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lru/sytetor/android/databinding/FragmentCongratulationBinding;", 0);
    }

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        // Arguments arrive untyped, and the third is unboxed from Boolean, so a null there throws
        // NullPointerException.
        return inflateBinding((LayoutInflater) inflater, (ViewGroup) parent, ((Boolean) attachToParent).booleanValue());
    }

    public final FragmentCongratulationBinding inflateBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return FragmentCongratulationBinding.inflate(inflater, parent, attachToParent);
    }
}

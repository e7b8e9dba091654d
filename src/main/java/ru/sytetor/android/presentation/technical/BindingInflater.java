/*
 * Kotlin function reference of arity three that points at FragmentTechnicalSupportBinding.inflate;
 * the fragment passes INSTANCE to its base class to inflate its layout binding.
 */
package ru.sytetor.android.presentation.technical;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import ru.sytetor.android.databinding.FragmentTechnicalSupportBinding;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function3;

final class BindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final BindingInflater INSTANCE = new BindingInflater();

    BindingInflater() {
        // The arity, owner class, name and JVM signature describe the referenced method for
        // reflection and for equality of function references, so they must match the inflate
        // overload that is actually called.
        super(3, FragmentTechnicalSupportBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lru/sytetor/android/databinding/FragmentTechnicalSupportBinding;", 0);
    }

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        // attachToParent is cast to Boolean and then unboxed, so a null flag throws NullPointerException.
        return the_inflate((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
    }

    /**
     * Rejects a null inflater before delegating to the generated inflate.
     */
    public final FragmentTechnicalSupportBinding the_inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return FragmentTechnicalSupportBinding.inflate(inflater, parent, attachToParent);
    }
}

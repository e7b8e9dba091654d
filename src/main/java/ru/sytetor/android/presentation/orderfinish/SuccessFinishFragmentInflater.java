/*
 * Wraps FragmentSuccessFinishBinding.inflate as a three-argument Kotlin function object.
 * SuccessFinishFragment passes the single INSTANCE to its base class constructor as its way to
 * build the view binding.
 */
package ru.sytetor.android.presentation.orderfinish;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import ru.sytetor.android.databinding.FragmentSuccessFinishBinding;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function3;

final class SuccessFinishFragmentInflater extends FunctionReferenceImpl implements Function3 {
    public static final SuccessFinishFragmentInflater INSTANCE = new SuccessFinishFragmentInflater();

    SuccessFinishFragmentInflater() {
        // The arity 3, owner class, method name and JVM signature describe the referenced inflate
        // method for Kotlin reflection; the final 0 is the flags value.
        super(3, FragmentSuccessFinishBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lru/sytetor/android/databinding/FragmentSuccessFinishBinding;", 0);
    }

    /**
     * The untyped entry point casts each argument, so a null or non-Boolean third argument throws
     * instead of taking a default.
     */
    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        return invoke((LayoutInflater) inflater, (ViewGroup) parent, ((Boolean) attachToParent).booleanValue());
    }

    /**
     * Only the inflater must be non-null. The parent may be null, and attachToParent is the attach-to-parent
     * flag.
     */
    public final FragmentSuccessFinishBinding invoke(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        return FragmentSuccessFinishBinding.inflate(layoutInflater, viewGroup, attachToParent);
    }
}

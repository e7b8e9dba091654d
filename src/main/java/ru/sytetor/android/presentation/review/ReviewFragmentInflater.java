/*
 * A Function3 adapter that exposes FragmentReviewBinding.inflate as a function object, so
 * ReviewFragment's base class can create the binding. The untyped invoke casts and unboxes its
 * arguments, then delegates to the typed overload.
 */
package ru.sytetor.android.presentation.review;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import ru.sytetor.android.databinding.FragmentReviewBinding;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function3;

final class ReviewFragmentInflater extends FunctionReferenceImpl implements Function3 {

    public static final ReviewFragmentInflater INSTANCE = new ReviewFragmentInflater();

    ReviewFragmentInflater() {
        // Describes the referenced method to the function-reference base: arity 3, owner class,
        // name and JVM signature.
        super(3, FragmentReviewBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lru/sytetor/android/databinding/FragmentReviewBinding;", 0);
    }

    public final FragmentReviewBinding invoke(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        return FragmentReviewBinding.inflate(layoutInflater, viewGroup, attachToParent);
    }

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        // A null third argument fails on unboxing. Arguments of the wrong type throw
        // ClassCastException.
        return invoke((LayoutInflater) inflater, (ViewGroup) parent, ((Boolean) attachToParent).booleanValue());
    }
}

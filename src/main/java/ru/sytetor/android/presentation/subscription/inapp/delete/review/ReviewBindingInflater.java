/*
 * Wraps the static FragmentReviewBinding.inflate as a three-argument Kotlin function reference.
 * The fragment's base class can then create the view binding from an inflater, an optional parent
 * and an attach flag without referring to the generated binding method directly.
 */
package ru.sytetor.android.presentation.subscription.inapp.delete.review;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import ru.sytetor.android.databinding.FragmentReviewBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class ReviewBindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final ReviewBindingInflater inflater = new ReviewBindingInflater();

    ReviewBindingInflater() {
        // Arity 3, the owner class, the method name and the JVM signature string describe the
        // referenced static inflate method to Kotlin's function-reference machinery.
        super(3, FragmentReviewBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lru/sytetor/android/databinding/FragmentReviewBinding;", 0);
    }

    public final FragmentReviewBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        return FragmentReviewBinding.inflate(layoutInflater, viewGroup, attachToParent);
    }

    @Override
    public Object invoke(Object layoutInflater, Object viewGroup, Object bool) {
        // Unboxes the generic arguments; a null or non-Boolean third argument fails with an
        // exception before any inflation happens.
        return inflateBinding((LayoutInflater) layoutInflater, (ViewGroup) viewGroup, ((Boolean) bool).booleanValue());
    }
}

/*
 * Wraps the three-argument binding factory as a Kotlin Function3, so AboutFragment can pass one
 * shared instance to its base class.
 */
package ru.sytetor.android.presentation.about;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import ru.sytetor.android.databinding.FragmentAboutBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

// Reference to FragmentAboutBinding.inflate, handed to the base fragment to create the binding
final class AboutFragmentInflater extends FunctionReferenceImpl implements Function3 {
    public static final AboutFragmentInflater INSTANCE = new AboutFragmentInflater();

    AboutFragmentInflater() {
        // The arity, owner class, method name and JVM signature describe the referenced inflate
        // method to Kotlin's reflection and equality checks.
        super(3, FragmentAboutBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lru/sytetor/android/databinding/FragmentAboutBinding;", 0);
    }

    @Override
    public final FragmentAboutBinding invoke(Object layoutInflater, Object viewGroup, Object bool) {
        // The arguments arrive untyped. A wrong type fails the casts, and a null third argument
        // fails unboxing with NullPointerException.
        return inflateBinding((LayoutInflater) layoutInflater, (ViewGroup) viewGroup, ((Boolean) bool).booleanValue());
    }

    public final FragmentAboutBinding inflateBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Only inflater is null-checked. parent is passed to inflate unchanged.
        return FragmentAboutBinding.inflate(inflater, parent, attachToParent);
    }
}

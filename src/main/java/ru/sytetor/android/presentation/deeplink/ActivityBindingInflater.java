/*
 * Wraps ActivityDeeplinkBinding.inflate as a one-argument Kotlin function object.
 * DeepLinkActivity's constructor passes the shared INSTANCE to its binding base class, which uses
 * it to build the layout binding.
 */
package ru.sytetor.android.presentation.deeplink;

import android.view.LayoutInflater;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import ru.sytetor.android.databinding.ActivityDeeplinkBinding;

final class ActivityBindingInflater extends FunctionReferenceImpl implements Function1 {
    public static final ActivityBindingInflater INSTANCE = new ActivityBindingInflater();

    ActivityBindingInflater() {
        // Arity 1, owning class, method name and JVM descriptor identify the referenced inflate
        // method.
        super(1, ActivityDeeplinkBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lru/sytetor/android/databinding/ActivityDeeplinkBinding;", 0);
    }

    @Override
    public final ActivityDeeplinkBinding invoke(Object inflater) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // invoke takes Object, so any argument that is not a LayoutInflater fails with
        // ClassCastException.
        return ActivityDeeplinkBinding.inflate((LayoutInflater) inflater);
    }
}

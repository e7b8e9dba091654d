package ru.sytetor.android.presentation.deeplink;

import android.view.LayoutInflater;

import kotlin.jvm.functions.Function1;

import ru.sytetor.android.databinding.ActivityDeeplinkBinding;

import unnamed.ge2;
import unnamed.qx2;

/**
 * Stateless, so one shared instance serves every activity creation.
 */
final class ActivityBindingInflater extends ge2 implements Function1<LayoutInflater, ActivityDeeplinkBinding> {
    public static final ActivityBindingInflater INSTANCE = new ActivityBindingInflater();

    ActivityBindingInflater() {
        // Arity 1, and the name and JVM signature of the generated inflate method this wraps.
        super(1, ActivityDeeplinkBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lru/sytetor/android/databinding/ActivityDeeplinkBinding;", 0);
    }

    @Override
    public final ActivityDeeplinkBinding invoke(LayoutInflater p0) {
        qx2.f(p0, "p0");
        return ActivityDeeplinkBinding.inflate(p0);
    }
}

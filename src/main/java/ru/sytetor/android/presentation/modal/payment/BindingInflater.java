/*
 * Adapts FragmentPaymentsSettingsBinding.inflate to a Kotlin three-argument function, so the
 * payments settings fragment can pass it to its base class constructor as the factory for its view
 * binding.
 */
package ru.sytetor.android.presentation.modal.payment;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import ru.sytetor.android.databinding.FragmentPaymentsSettingsBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
final class BindingInflater implements Function3<LayoutInflater, ViewGroup, Boolean, FragmentPaymentsSettingsBinding> {
    /**
     * The class holds no state, so this one shared instance serves every caller.
     */
    public static final BindingInflater instance = new BindingInflater();

    BindingInflater() {
    }

    @Override
    public FragmentPaymentsSettingsBinding invoke(LayoutInflater inflater, ViewGroup parent, Boolean attachToParent) {
        // Unboxes the flag and forwards to the primitive overload, so a null Boolean throws here
        // on unboxing.
        return invoke(inflater, parent, attachToParent.booleanValue());
    }

    public final FragmentPaymentsSettingsBinding invoke(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return FragmentPaymentsSettingsBinding.inflate(inflater, parent, attachToParent);
    }
}

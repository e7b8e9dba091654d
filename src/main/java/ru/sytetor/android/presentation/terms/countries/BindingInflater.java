/*
 * Wraps the generated FragmentChoosingCountryTermsBinding.inflate factory as a three-argument
 * Kotlin function. ChooseCountryTermsFragment passes its single instance to the base class, which
 * uses it to inflate the country list layout.
 */
package ru.sytetor.android.presentation.terms.countries;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import ru.sytetor.android.databinding.FragmentChoosingCountryTermsBinding;

import kotlin.jvm.functions.Function3;

final class BindingInflater implements Function3 {
    public static final BindingInflater INSTANCE = new BindingInflater();

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        // The arguments must arrive as a LayoutInflater, a ViewGroup and a Boolean, in that order,
        // or the casts fail.
        return inflate((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
    }

    public final FragmentChoosingCountryTermsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return FragmentChoosingCountryTermsBinding.inflate(inflater, parent, attachToParent);
    }
}

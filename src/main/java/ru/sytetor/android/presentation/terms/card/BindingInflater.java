/*
 * Wraps the generated FragmentTermsBinding.inflate factory as a three-argument Kotlin function, so
 * TermsCardFragment can pass one shared instance to its base class for inflating its layout.
 */
package ru.sytetor.android.presentation.terms.card;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import ru.sytetor.android.databinding.FragmentTermsBinding;

import kotlin.jvm.functions.Function3;

final class BindingInflater implements Function3 {
    public static final BindingInflater INSTANCE = new BindingInflater();

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        // The arguments must arrive as a LayoutInflater, a ViewGroup and a Boolean, in that order,
        // or the casts fail.
        return inflate((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
    }

    public final FragmentTermsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return FragmentTermsBinding.inflate(inflater, parent, attachToParent);
    }
}

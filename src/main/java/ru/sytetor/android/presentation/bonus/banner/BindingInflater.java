/*
 * Adapts FragmentGiftBannerBinding.inflate into a three-argument function object, so
 * GiftBannerFragment can pass the shared INSTANCE to its base class. The base class calls invoke
 * with an inflater, a parent and an attach flag, and invoke casts them and hands them to
 * inflateBinding.
 */
package ru.sytetor.android.presentation.bonus.banner;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import ru.sytetor.android.databinding.FragmentGiftBannerBinding;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function3;

final class BindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final BindingInflater INSTANCE = new BindingInflater();

    BindingInflater() {
        // The arity 3, the name and the signature describe the static inflate method this object
        // stands for.
        super(3, FragmentGiftBannerBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lru/sytetor/android/databinding/FragmentGiftBannerBinding;", 0);
    }

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        // Unboxing attachToParent throws if it is null, while a null parent is passed on
        // unchanged.
        return inflateBinding((LayoutInflater) inflater, (ViewGroup) parent, ((Boolean) attachToParent).booleanValue());
    }

    public final FragmentGiftBannerBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        return FragmentGiftBannerBinding.inflate(layoutInflater, viewGroup, attachToParent);
    }
}

/*
 * Wraps FragmentBankCardProgressBinding.inflate as a Kotlin three-argument function object, so the
 * base dialog fragment can create its view binding. The single INSTANCE is handed to the
 * fragment's base constructor. The generic invoke casts and unboxes its arguments, then calls the
 * typed overload.
 */
package ru.sytetor.android.presentation.payment.bankcard.progress;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import ru.sytetor.android.databinding.FragmentBankCardProgressBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
final class BankCardProgressBottomSheetFragment$Inflater extends FunctionReferenceImpl implements Function3 {
    public static final BankCardProgressBottomSheetFragment$Inflater INSTANCE = new BankCardProgressBottomSheetFragment$Inflater();

    BankCardProgressBottomSheetFragment$Inflater() {
        // Arity 3, the owner class, the name and the JVM signature describe the referenced static
        // inflate method to Kotlin's function reference machinery.
        super(3, FragmentBankCardProgressBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lru/sytetor/android/databinding/FragmentBankCardProgressBinding;", 0);
    }

    public final FragmentBankCardProgressBinding invoke(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Only the inflater is checked. The parent may be null and is passed on unchanged.
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return FragmentBankCardProgressBinding.inflate(inflater, parent, attachToParent);
    }

    @Override
    public Object invoke(Object o, Object o2, Object o3) {
        // A null third argument fails with NullPointerException on unboxing, and an argument of
        // the wrong type fails with ClassCastException.
        return invoke(((LayoutInflater) o), ((ViewGroup) o2), ((Boolean) o3).booleanValue());
    }
}

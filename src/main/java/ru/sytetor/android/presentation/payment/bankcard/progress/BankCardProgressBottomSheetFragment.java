/*
 * Shows the bank card progress screen as a Material bottom sheet dialog bound to
 * FragmentBankCardProgressBinding. The constructor gives the base class the inflater function that
 * builds the binding. Moxy fills the presenter field, and providePresenter returns whatever that
 * field holds. API errors produce no UI here. showMessage and showResult forward to the static
 * defaults in BankCardProgressView.ViewDefaults.
 */
package ru.sytetor.android.presentation.payment.bankcard.progress;

import ru.sytetor.android.R;
import android.app.Dialog;
import android.os.Bundle;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;
import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.Skip;

import ru.sytetor.android.databinding.FragmentBankCardProgressBinding;

import unnamed.AppUtils;
import unnamed.BaseBindingDialogFragment;
import kotlin.jvm.internal.Intrinsics;
public final class BankCardProgressBottomSheetFragment extends BaseBindingDialogFragment<FragmentBankCardProgressBinding> implements BankCardProgressView {
    public AppUtils appUtils;

    @InjectPresenter
    public BankCardProgressPresenter presenter;
    @Override
    public void showErrorApi(String message, Integer status) {
    }
    public BankCardProgressBottomSheetFragment() {
        super(BankCardProgressBottomSheetFragment$Inflater.INSTANCE);
    }

    /**
     * While presenter is null this throws Kotlin's uninitialized-property exception, so the
     * trailing return null is never reached.
     */
    public final BankCardProgressPresenter getPresenter() {
        BankCardProgressPresenter bankCardProgressPresenter = this.presenter;
        if (bankCardProgressPresenter != null) {
            return bankCardProgressPresenter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        return null;
    }

    @ProvidePresenter
    public final BankCardProgressPresenter providePresenter() {
        return getPresenter();
    }

    @Override
    public int getTheme() {
        // onCreateDialog passes this same style to BottomSheetDialog, so the sheet uses it.
        return R.style.BankCardProgressBottomSheetTheme;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Replaces the default dialog with a bottom sheet. requireContext throws if the fragment
        // is not attached.
        return new BottomSheetDialog(requireContext(), getTheme());
    }

    @Skip
    public void showMessage(String message) {
        BankCardProgressView.ViewDefaults.showMessage(this, message);
    }

    @AddToEndSingle
    public void showResult(String message, Integer status, String resultCode) {
        BankCardProgressView.ViewDefaults.showResult(this, message, status, resultCode);
    }

}

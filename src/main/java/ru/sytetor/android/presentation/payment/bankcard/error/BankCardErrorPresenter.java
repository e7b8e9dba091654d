/*
 * A presenter with no logic of its own; @InjectViewState lets Moxy attach a view state for
 * BankCardErrorView.
 */
package ru.sytetor.android.presentation.payment.bankcard.error;

import moxy.InjectViewState;

import ru.sytetor.android.presentation.base.BasePresenter;

@InjectViewState
public final class BankCardErrorPresenter extends BasePresenter<BankCardErrorView> {

}

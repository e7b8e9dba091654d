/*
 * A presenter with no logic of its own; @InjectViewState lets Moxy attach a view state for
 * BankCardProgressView.
 */
package ru.sytetor.android.presentation.payment.bankcard.progress;

import moxy.InjectViewState;

import ru.sytetor.android.presentation.base.BasePresenter;

@InjectViewState
public final class BankCardProgressPresenter extends BasePresenter<BankCardProgressView> {
}

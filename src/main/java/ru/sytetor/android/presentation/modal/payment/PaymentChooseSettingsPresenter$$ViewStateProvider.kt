/*
 * Supplies a PaymentViewState as the view state Moxy uses for PaymentChooseSettingsPresenter's
 * view commands.
 */
package ru.sytetor.android.presentation.modal.payment

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import unnamed.PaymentViewState

class `PaymentChooseSettingsPresenter$$ViewStateProvider` :
    ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return PaymentViewState()
    }
}

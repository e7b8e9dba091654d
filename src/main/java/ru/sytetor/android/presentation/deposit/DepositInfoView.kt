package ru.sytetor.android.presentation.deposit

import moxy.viewstate.strategy.alias.AddToEndSingle
import unnamed.SupportView

/** The deposit dialog's view (DepositInfoFragment): the support sheet, errors and its progress. */
interface DepositInfoView : SupportView {
    @AddToEndSingle
    fun showProgress(show: Boolean)
}

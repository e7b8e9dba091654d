/*
 * Connects the fragment's presenter field to Moxy: the binder lists one PresenterField named
 * "presenter" for CardPresenter. Its providePresenter asks the fragment for an instance, and its
 * bind stores the presenter that Moxy supplies into that field.
 */
package ru.sytetor.android.presentation.payment.bankcard

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.sytetor.android.presentation.payment.card.CardPresenter

class `BankCardBottomSheetFragment$$PresentersBinder` :
    PresenterBinder<BankCardBottomSheetFragment>() {
    override fun getPresenterFields(): List<PresenterField<in BankCardBottomSheetFragment>> {
        val presenterFields: MutableList<PresenterField<in BankCardBottomSheetFragment>> = java.util.ArrayList(1)
        presenterFields.add(PresenterBinding())
        return presenterFields
    }

    inner class PresenterBinding :
        PresenterField<BankCardBottomSheetFragment>(
            "presenter",
            null,
            CardPresenter::class.java
        ) {
        override fun bind(
            target: BankCardBottomSheetFragment,
            presenter: MvpPresenter<*>
        ) {
            // The cast throws ClassCastException if Moxy passes any other presenter type.
            target.presenter = presenter as CardPresenter
        }

        override fun providePresenter(target: BankCardBottomSheetFragment): MvpPresenter<*> {
            return target.providePresenter()
        }
    }
}

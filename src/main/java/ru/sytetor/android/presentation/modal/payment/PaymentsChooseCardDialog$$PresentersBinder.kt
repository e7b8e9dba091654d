/*
 * Connects the dialog to its presenter for Moxy by listing one presenter field named "presenter".
 * Moxy obtains the instance by asking the dialog to provide it, then assigns it back through bind.
 */
package ru.sytetor.android.presentation.modal.payment

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `PaymentsChooseCardDialog$$PresentersBinder` : PresenterBinder<PaymentsChooseCardDialog>() {
    override fun getPresenterFields(): MutableList<PresenterField<in PaymentsChooseCardDialog>> =
        mutableListOf<PresenterField<in PaymentsChooseCardDialog>>(
            PresenterFieldBinding()
        )

    inner class PresenterFieldBinding : PresenterField<PaymentsChooseCardDialog>("presenter",
            null, PaymentChooseSettingsPresenter::class.java) {
        override fun bind(view: PaymentsChooseCardDialog, presenter: MvpPresenter<*>) {
            // The presenter comes back as a generic MvpPresenter, so it is cast to the dialog's
            // concrete presenter type before being stored.
            view.presenter = presenter as PaymentChooseSettingsPresenter
        }

        override
        // Delegates to the dialog's @ProvidePresenter method, which returns the dialog's own
        // presenter field.
        fun providePresenter(view: PaymentsChooseCardDialog): MvpPresenter<*> = view.providePresenter()}
}

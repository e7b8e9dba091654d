/*
 * Connects Moxy to SaySubscriptionBottomDialogFragment through one presenter field, tagged
 * presenter, of type SaySubscriptionPresenter. The instance comes from the dialog's
 * providePresenter. bind stores the presenter Moxy passes into the dialog's property.
 */
package ru.sytetor.android.presentation.subscription.inapp.delete.dialog

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `SaySubscriptionBottomDialogFragment$$PresentersBinder` : PresenterBinder<SaySubscriptionBottomDialogFragment>() {

    override fun getPresenterFields() =
        mutableListOf<PresenterField<in SaySubscriptionBottomDialogFragment>>(SaySubscriptionPresenterField())

    class SaySubscriptionPresenterField :
        PresenterField<SaySubscriptionBottomDialogFragment>("presenter", null, SaySubscriptionPresenter::class.java) {

        override fun bind(delegate: SaySubscriptionBottomDialogFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if Moxy passes a presenter of any other type.
            delegate.presenter = (presenter as SaySubscriptionPresenter)
        }

        override fun providePresenter(delegate: SaySubscriptionBottomDialogFragment) = delegate.providePresenter()
    }
}

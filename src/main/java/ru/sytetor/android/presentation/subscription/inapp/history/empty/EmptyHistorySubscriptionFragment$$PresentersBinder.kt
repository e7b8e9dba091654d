/*
 * Describes the empty-history fragment's presenter field to Moxy. The presenter comes from the
 * fragment's providePresenter, and bind assigns it back to the fragment once Moxy has created or
 * reused it.
 */
package ru.sytetor.android.presentation.subscription.inapp.history.empty

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

/** Moxy's binder of the empty subscription history: its one "presenter" field. */
class `EmptyHistorySubscriptionFragment$$PresentersBinder` : PresenterBinder<EmptyHistorySubscriptionFragment>() {

    class PresenterFieldImpl :
        PresenterField<EmptyHistorySubscriptionFragment>("presenter", null, EmptyHistorySubscriptionPresenter::class.java) {

        override fun bind(delegate: EmptyHistorySubscriptionFragment, presenter: MvpPresenter<*>) {
            // Needs an EmptyHistorySubscriptionPresenter; any other type fails with
            // ClassCastException.
            delegate.presenter = presenter as EmptyHistorySubscriptionPresenter
        }

        /**
         * Moxy calls this only when it has no stored presenter for the field.
         */
        override fun providePresenter(delegate: EmptyHistorySubscriptionFragment): MvpPresenter<*> = delegate.providePresenter()
    }

    override fun getPresenterFields(): List<PresenterField<in EmptyHistorySubscriptionFragment>> = mutableListOf(PresenterFieldImpl())
}

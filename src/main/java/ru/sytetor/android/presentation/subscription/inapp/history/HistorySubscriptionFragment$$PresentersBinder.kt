/*
 * Lets Moxy get a HistorySubscriptionPresenter from the fragment's providePresenter and write it
 * into the fragment's presenter property. getPresenterFields returns the single field descriptor.
 */
package ru.sytetor.android.presentation.subscription.inapp.history

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

/** Moxy's binder of the subscription history: its one "presenter" field. */
class `HistorySubscriptionFragment$$PresentersBinder` : PresenterBinder<HistorySubscriptionFragment>() {

    class PresenterFieldImpl :
        PresenterField<HistorySubscriptionFragment>("presenter", null, HistorySubscriptionPresenter::class.java) {

        override fun bind(delegate: HistorySubscriptionFragment, presenter: MvpPresenter<*>) {
            // This cast is unchecked, so a presenter of any other type throws ClassCastException
            // here.
            delegate.presenter = presenter as HistorySubscriptionPresenter
        }

        override fun providePresenter(delegate: HistorySubscriptionFragment): MvpPresenter<*> = delegate.providePresenter()
    }

    /**
     * Builds a new list on each call.
     */
    override fun getPresenterFields(): List<PresenterField<in HistorySubscriptionFragment>> = mutableListOf(PresenterFieldImpl())
}

/*
 * Tells Moxy to build a PartnersSubscriptionNotificationPresenter through the fragment's
 * providePresenter and to store it in the fragment's presenter property through bind.
 */
package ru.sytetor.android.presentation.subscription.partners.modal

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

/** Moxy's binder of the notice's presenter field (the fragment's @InjectPresenter). */
class `PartnersSubscriptionNotificationFragment$$PresentersBinder` : PresenterBinder<PartnersSubscriptionNotificationFragment>() {

    /**
     * Inside this class the name PresenterBinder means this nested field type, not moxy's base
     * class, so the call in getPresenterFields builds a field descriptor.
     */
    inner class PresenterBinder : PresenterField<PartnersSubscriptionNotificationFragment>(
        "presenter", null, PartnersSubscriptionNotificationPresenter::class.java
    ) {
        override fun bind(target: PartnersSubscriptionNotificationFragment, presenter: MvpPresenter<*>) {
            // Throws ClassCastException if it is handed another presenter type.
            target.presenter = presenter as PartnersSubscriptionNotificationPresenter
        }

        override fun providePresenter(target: PartnersSubscriptionNotificationFragment): MvpPresenter<*> =
            target.providePresenter()
    }

    override fun getPresenterFields(): List<PresenterField<in PartnersSubscriptionNotificationFragment>> =
        listOf(PresenterBinder())
}

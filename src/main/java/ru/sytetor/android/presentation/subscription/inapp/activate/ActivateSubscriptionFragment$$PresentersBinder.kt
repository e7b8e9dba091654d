/*
 * Binds a presenter to ActivateSubscriptionFragment for Moxy. getPresenterFields reports a single
 * field named "presenter". Its bind stores the presenter in the fragment's presenter property, and
 * its providePresenter asks the fragment's providePresenter for the instance.
 */
package ru.sytetor.android.presentation.subscription.inapp.activate

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import java.util.ArrayList

open class `ActivateSubscriptionFragment$$PresentersBinder` : PresenterBinder<ActivateSubscriptionFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in ActivateSubscriptionFragment>> {
        val presenterBindingList: ArrayList<PresenterField<in ActivateSubscriptionFragment>> = ArrayList(1)
        presenterBindingList.add(PresenterFieldBinding())
        return presenterBindingList
    }

    open inner class PresenterFieldBinding() : PresenterField<ActivateSubscriptionFragment>("presenter", null,
        ActivateSubscribePresenter::class.java) {
        override fun bind(target: ActivateSubscriptionFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if Moxy hands over a presenter of any other type.
            target.presenter = presenter as ActivateSubscribePresenter
        }

        override fun providePresenter(delegated: ActivateSubscriptionFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}

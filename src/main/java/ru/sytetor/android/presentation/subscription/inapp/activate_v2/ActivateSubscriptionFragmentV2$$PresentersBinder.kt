/*
 * Binds the fragment's presenter for Moxy through one field named "presenter" with no tag. Moxy
 * calls providePresenter to get the instance, then bind to put it into the fragment.
 */
package ru.sytetor.android.presentation.subscription.inapp.activate_v2

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `ActivateSubscriptionFragmentV2$$PresentersBinder` :
    PresenterBinder<ActivateSubscriptionFragmentV2>() {

    inner class PresenterFieldBinder : PresenterField<ActivateSubscriptionFragmentV2>(
        "presenter", null, ActivateSubscribePresenterV2::class.java
    ) {

        public override fun bind(
            target: ActivateSubscriptionFragmentV2,
            presenter: MvpPresenter<*>
        ) {
            // The cast holds because the field was declared with ActivateSubscribePresenterV2 as
            // its presenter class.
            target.presenter = presenter as ActivateSubscribePresenterV2
        }

        public override fun providePresenter(target: ActivateSubscriptionFragmentV2): MvpPresenter<*> {
            return target.providePresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<in ActivateSubscriptionFragmentV2>> =
        mutableListOf<PresenterField<in ActivateSubscriptionFragmentV2>>().apply {
            add(PresenterFieldBinder())
        }
}

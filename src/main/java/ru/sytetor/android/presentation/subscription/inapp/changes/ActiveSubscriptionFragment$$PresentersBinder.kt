package ru.sytetor.android.presentation.subscription.inapp.changes

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `ActiveSubscriptionFragment$$PresentersBinder` :
    PresenterBinder<ActiveSubscriptionFragment>() {

    /**
     * Binds the fragment's "presenter" field with no tag, as type ActiveSubscriptionPresenter.
     */
    inner class PresenterFieldBinder : PresenterField<ActiveSubscriptionFragment>(
        "presenter", null, ActiveSubscriptionPresenter::class.java
    ) {

        public override fun bind(
            target: ActiveSubscriptionFragment,
            presenter: MvpPresenter<*>
        ) {
            // Writes the presenter into the fragment's lateinit field.
            target.presenter = presenter as ActiveSubscriptionPresenter
        }

        public override fun providePresenter(target: ActiveSubscriptionFragment): MvpPresenter<*> {
            return target.providePresenter()
        }
    }

    /**
     * The fragment has exactly one presenter field.
     */
    override fun getPresenterFields(): MutableList<PresenterField<in ActiveSubscriptionFragment>> =
        mutableListOf<PresenterField<in ActiveSubscriptionFragment>>().apply {
            add(PresenterFieldBinder())
        }
}

package ru.sytetor.android.presentation.subscription.inapp.changes

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `ChangeSubscriptionBottomDialogFragment$$PresentersBinder` :
    PresenterBinder<ChangeSubscriptionBottomDialogFragment>() {

    /**
     * Binds the fragment's "presenter" field with no tag, as type ChangeSubscriptionPresenter.
     */
    inner class PresenterFieldBinder : PresenterField<ChangeSubscriptionBottomDialogFragment>(
        "presenter", null, ChangeSubscriptionPresenter::class.java
    ) {

        public override fun bind(
            target: ChangeSubscriptionBottomDialogFragment,
            presenter: MvpPresenter<*>
        ) {
            // Writes the presenter into the fragment's lateinit field.
            target.presenter = presenter as ChangeSubscriptionPresenter
        }

        public override fun providePresenter(target: ChangeSubscriptionBottomDialogFragment): MvpPresenter<*> {
            return target.providePresenter()
        }
    }

    /**
     * The fragment has exactly one presenter field.
     */
    override fun getPresenterFields(): MutableList<PresenterField<in ChangeSubscriptionBottomDialogFragment>> =
        mutableListOf<PresenterField<in ChangeSubscriptionBottomDialogFragment>>().apply {
            add(PresenterFieldBinder())
        }
}

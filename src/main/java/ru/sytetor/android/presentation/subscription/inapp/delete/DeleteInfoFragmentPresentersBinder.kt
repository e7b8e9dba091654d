/*
 * Connects Moxy to DeleteInfoFragment through one presenter field, tagged presenter, of type
 * DeleteSubscriptionPresenter. The instance comes from the fragment's providePresenter. bind casts
 * whatever presenter Moxy supplies and stores it in the fragment's presenter property.
 */
package ru.sytetor.android.presentation.subscription.inapp.delete

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `DeleteInfoFragment$$PresentersBinder` : PresenterBinder<DeleteInfoFragment>() {

    override fun getPresenterFields() =
        mutableListOf<PresenterField<in DeleteInfoFragment>>(DeleteSubscriptionPresenterField())

    class DeleteSubscriptionPresenterField :
        PresenterField<DeleteInfoFragment>("presenter", null, DeleteSubscriptionPresenter::class.java) {

        override fun bind(delegate: DeleteInfoFragment, presenter: MvpPresenter<*>) {
            delegate.presenter = (presenter as DeleteSubscriptionPresenter)
        }

        override fun providePresenter(delegate: DeleteInfoFragment) = delegate.providePresenter()
    }
}

/*
 * Registers the single presenter field of OrderInfoFragment with Moxy: the field binding names the
 * "presenter" property, gets the instance from the fragment's providePresenter and writes it back
 * into that property.
 */
package ru.sytetor.android.presentation.profile.history.info

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `OrderInfoFragment$$PresentersBinder` : PresenterBinder<OrderInfoFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in OrderInfoFragment>> {
        val presenters: MutableList<PresenterField<in OrderInfoFragment>> = ArrayList(1)
        presenters.add(PresenterFieldBinding())
        return presenters
    }

    inner class PresenterFieldBinding :
        PresenterField<OrderInfoFragment>("presenter", null, OrderInfoPresenter::class.java) {

        override fun bind(delegated: OrderInfoFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if a presenter of any other type is passed.
            delegated.presenter = presenter as OrderInfoPresenter
        }

        override fun providePresenter(delegated: OrderInfoFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }

}

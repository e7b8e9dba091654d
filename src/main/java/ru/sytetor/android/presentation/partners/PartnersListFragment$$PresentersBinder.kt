/*
 * Tells Moxy that PartnersListFragment has one presenter field, named presenter, of type
 * PartnersListPresenter, and how to obtain and assign it.
 */
package ru.sytetor.android.presentation.partners

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `PartnersListFragment$$PresentersBinder` :
    PresenterBinder<PartnersListFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in PartnersListFragment>> {
        return mutableListOf(PresenterFieldBinding())
    }

    inner class PresenterFieldBinding :
        PresenterField<PartnersListFragment>(
            "presenter",
            null,
            PartnersListPresenter::class.java
        ) {

        /**
         * Casts the supplied presenter and writes it into the fragment's lateinit field. Any other
         * presenter type throws ClassCastException.
         */
        override fun bind(viewHolder: PartnersListFragment, presenter: MvpPresenter<*>) {
            viewHolder.presenter = presenter as PartnersListPresenter
        }

        override fun providePresenter(viewHolder: PartnersListFragment): MvpPresenter<*> {
            return viewHolder.providePresenter()
        }
    }
}

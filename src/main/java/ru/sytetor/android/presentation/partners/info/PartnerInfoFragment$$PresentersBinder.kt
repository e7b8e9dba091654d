/*
 * Binds PartnerInfoFragment to a PartnersInfoPresenter: the single field binding names the
 * presenter class, the fragment creates the instance in providePresenter, and bind stores it in
 * the fragment.
 */
package ru.sytetor.android.presentation.partners.info

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

/**
 * Lets Moxy fill the fragment's presenter property when the view is bound.
 */
class `PartnerInfoFragment$$PresentersBinder` :
    PresenterBinder<PartnerInfoFragment>() {

    /**
     * Builds a new one-item list on each call, so a caller that changes it leaves later calls
     * unaffected.
     */
    override fun getPresenterFields(): MutableList<PresenterField<in PartnerInfoFragment>> {
        return mutableListOf(PresenterFieldBinding())
    }

    inner class PresenterFieldBinding :
        PresenterField<PartnerInfoFragment>(
            "presenter",
            null,
            PartnersInfoPresenter::class.java
        ) {

        /**
         * Despite its name, viewHolder is the fragment itself.
         */
        override fun bind(viewHolder: PartnerInfoFragment, presenter: MvpPresenter<*>) {
            viewHolder.presenter = presenter as PartnersInfoPresenter
        }

        override fun providePresenter(viewHolder: PartnerInfoFragment): MvpPresenter<*> {
            return viewHolder.providePresenter()
        }
    }
}

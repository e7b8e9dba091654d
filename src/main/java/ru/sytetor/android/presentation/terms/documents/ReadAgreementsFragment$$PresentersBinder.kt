/*
 * Tells Moxy that ReadAgreementsFragment has one presenter field, named "presenter", with no tag.
 * Moxy gets the instance through the fragment's @ProvidePresenter method and then assigns it back
 * to the field.
 */
package ru.sytetor.android.presentation.terms.documents

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `ReadAgreementsFragment$$PresentersBinder` : PresenterBinder<ReadAgreementsFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in ReadAgreementsFragment>> {
        val list = ArrayList<PresenterField<in ReadAgreementsFragment>>(1)
        list.add(ReadAgreementsPresenterField())
        return list
    }

    inner class ReadAgreementsPresenterField :
        PresenterField<ReadAgreementsFragment>(
            "presenter",
            null,
            ReadAgreementsPresenter::class.java
        ) {
        override fun bind(target: ReadAgreementsFragment, presenter: MvpPresenter<*>?) {
            // If any other presenter type is passed in, this cast throws.
            target.presenter = presenter as ReadAgreementsPresenter
        }

        override fun providePresenter(delegate: ReadAgreementsFragment): MvpPresenter<*> {
            // Creation is left to the fragment's providePresenter method.
            return delegate.providePresenter()
        }
    }
}

/*
 * Tells Moxy how to fill FaqStaticFragment's single presenter field: Moxy gets a FaqPresenter from
 * the fragment's providePresenter, then bind writes it back into the fragment's presenter
 * property.
 */
package ru.sytetor.android.presentation.modal.faq

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

// Moxy finds this binder by the fragment's class name.
class `FaqStaticFragment$$PresentersBinder`() : PresenterBinder<FaqStaticFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in FaqStaticFragment>> {
        val res = mutableListOf<PresenterField<in FaqStaticFragment>>()
        res.add(PresenterFieldBinding())
        return res
    }

    inner class PresenterFieldBinding() :
        PresenterField<FaqStaticFragment>("presenter", null, FaqPresenter::class.java) {
        override fun bind(target: FaqStaticFragment, presenter: MvpPresenter<*>?) {
            // The cast assumes Moxy hands back the FaqPresenter class declared in the field
            // binding above.
            target.presenter = presenter as FaqPresenter
        }

        override fun providePresenter(target: FaqStaticFragment): MvpPresenter<*> =
            target.providePresenter()
    }
}

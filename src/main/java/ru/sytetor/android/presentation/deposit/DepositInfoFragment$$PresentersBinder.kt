/*
 * Connects DepositInfoFragment to Moxy's presenter binding. getPresenterFields returns a
 * one-element list. Its single entry asks the fragment's providePresenter for the instance, then
 * writes the bound presenter back into target.presenter.
 */
package ru.sytetor.android.presentation.deposit

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `DepositInfoFragment$$PresentersBinder` : PresenterBinder<DepositInfoFragment>() {

    /**
     * A new list is built on every call, sized for the one field this fragment declares.
     */
    override fun getPresenterFields(): MutableList<PresenterField<in DepositInfoFragment>> {
        val pfs: MutableList<PresenterField<in DepositInfoFragment>> = ArrayList(1)
        pfs.add(PresenterFieldBinding())
        return pfs
    }

    inner class PresenterFieldBinding :
        PresenterField<DepositInfoFragment>(
            "presenter",
            null,
            DepositInfoPresenter::class.java
        ) {
        override fun bind(target: DepositInfoFragment, presenter: MvpPresenter<*>) {
            // The cast matches the class given to the PresenterField constructor,
            // DepositInfoPresenter.
            target.presenter = presenter as DepositInfoPresenter
        }

        override fun providePresenter(fragment: DepositInfoFragment): MvpPresenter<*> =
            fragment.providePresenter()
    }
}

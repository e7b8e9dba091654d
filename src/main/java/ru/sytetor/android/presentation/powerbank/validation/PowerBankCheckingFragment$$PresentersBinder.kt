/*
 * Binds the Moxy presenter of PowerBankCheckingFragment. The binder declares one presenter field,
 * typed PowerBankCheckingPresenter. Its instance comes from the fragment's providePresenter and is
 * then written back into the fragment's presenter property.
 */
package ru.sytetor.android.presentation.powerbank.validation

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `PowerBankCheckingFragment$$PresentersBinder` :
    PresenterBinder<PowerBankCheckingFragment>() {
    override fun getPresenterFields(): List<PresenterField<in PowerBankCheckingFragment>> {
        val result: MutableList<PresenterField<in PowerBankCheckingFragment>> = ArrayList(1)
        result.add(PresenterFieldBinding())
        return result
    }

    inner class PresenterFieldBinding :
        PresenterField<PowerBankCheckingFragment>(
            "presenter",
            null,
            PowerBankCheckingPresenter::class.java
        ) {
        override fun bind(objectView: PowerBankCheckingFragment, moxyPresenter: MvpPresenter<*>) {
            // The cast holds because this field is declared with the PowerBankCheckingPresenter
            // class.
            objectView.presenter = moxyPresenter as PowerBankCheckingPresenter
        }

        override fun providePresenter(delegateView: PowerBankCheckingFragment): MvpPresenter<*> {
            return delegateView.providePresenter()
        }
    }
}

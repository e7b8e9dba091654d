package ru.sytetor.android.presentation.powerbank.plans

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

/**
 * Binds the single presenter field of PlansFragment (the plans screen): Moxy finds this binder
 * by name and attaches the fragment's injected presenter.
 */
class `PlansFragment$$PresentersBinder` : PresenterBinder<PlansFragment>() {
    override fun getPresenterFields(): List<PresenterField<in PlansFragment>> = listOf(PresenterFieldBinding())

    inner class PresenterFieldBinding : PresenterField<PlansFragment>("presenter", null, PlansPresenter::class.java) {
        override fun bind(target: PlansFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as PlansPresenter
        }

        override fun providePresenter(delegateTarget: PlansFragment): MvpPresenter<*> = delegateTarget.providePresenter()
    }
}

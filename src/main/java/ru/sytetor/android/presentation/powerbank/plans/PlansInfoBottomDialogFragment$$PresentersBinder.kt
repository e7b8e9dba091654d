package ru.sytetor.android.presentation.powerbank.plans

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

/**
 * Binds the single presenter field of PlansInfoBottomDialogFragment (the plan sheet): Moxy finds this binder
 * by name and attaches the fragment's injected presenter.
 */
class `PlansInfoBottomDialogFragment$$PresentersBinder` : PresenterBinder<PlansInfoBottomDialogFragment>() {
    override fun getPresenterFields(): List<PresenterField<in PlansInfoBottomDialogFragment>> = listOf(PresenterFieldBinding())

    inner class PresenterFieldBinding : PresenterField<PlansInfoBottomDialogFragment>("presenter", null, PlansInfoPresenter::class.java) {
        override fun bind(target: PlansInfoBottomDialogFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as PlansInfoPresenter
        }

        override fun providePresenter(delegateTarget: PlansInfoBottomDialogFragment): MvpPresenter<*> = delegateTarget.providePresenter()
    }
}

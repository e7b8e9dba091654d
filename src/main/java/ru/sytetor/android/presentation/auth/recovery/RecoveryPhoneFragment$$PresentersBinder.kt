/*
 * Lets Moxy create and inject RecoveryPhoneFragment's PhoneRecoveryPresenter. The one binder asks
 * the fragment's providePresenter for a new presenter, then writes the presenter Moxy holds into
 * the fragment's presenter field.
 */
package ru.sytetor.android.presentation.auth.recovery

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

/**
 * This registers the fragment's single presenter field with Moxy under the name "presenter".
 */
class `RecoveryPhoneFragment$$PresentersBinder` : PresenterBinder<RecoveryPhoneFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in RecoveryPhoneFragment>> {
        val presenterBinders =
            mutableListOf<PresenterField<in RecoveryPhoneFragment>>()
        // A new list is built on each call, so callers never share or modify one another's list.
        presenterBinders.add(PresenterFieldBinder())
        return presenterBinders
    }

    inner class PresenterFieldBinder : PresenterField<RecoveryPhoneFragment>("presenter", null,
        PhoneRecoveryPresenter::class.java) {
        override fun bind(target: RecoveryPhoneFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException unless the presenter is a PhoneRecoveryPresenter.
            target.presenter = presenter as PhoneRecoveryPresenter
        }

        override fun providePresenter(target: RecoveryPhoneFragment): MvpPresenter<*> {
            return target.providePresenter()
        }
    }
}

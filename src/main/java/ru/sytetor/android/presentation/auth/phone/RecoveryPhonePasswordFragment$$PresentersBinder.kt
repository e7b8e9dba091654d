/*
 * Binds the fragment's presenter field for Moxy: the single field binding puts the presenter Moxy
 * supplies into target.presenter, and gets new presenters from the fragment's own
 * providePresenter.
 */
package ru.sytetor.android.presentation.auth.phone

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `RecoveryPhonePasswordFragment$$PresentersBinder` : PresenterBinder<RecoveryPhonePasswordFragment>() {
  override fun getPresenterFields() = arrayListOf<PresenterField<in RecoveryPhonePasswordFragment>>().also { list ->
    list.add(PresenterFieldBinding())
  }
  inner class PresenterFieldBinding : PresenterField<RecoveryPhonePasswordFragment>(
      "presenter", null, RecoveryPhonePasswordPresenter::class.java) {
    override fun bind(target: RecoveryPhonePasswordFragment, presenter: MvpPresenter<*>) {
      // A presenter of any other type makes this cast throw ClassCastException.
      target.presenter = presenter as RecoveryPhonePasswordPresenter
    }

    override fun providePresenter(delegated: RecoveryPhonePasswordFragment) = delegated.providePresenter()
  }
}

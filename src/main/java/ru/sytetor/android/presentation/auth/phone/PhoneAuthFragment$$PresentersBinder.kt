/*
 * Tells Moxy how to fill PhoneAuthFragment's presenter field: it makes one field entry, creates
 * the presenter through the fragment's createPresenter, and bind stores it back.
 */
package ru.sytetor.android.presentation.auth.phone

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `PhoneAuthFragment$$PresentersBinder` : PresenterBinder<PhoneAuthFragment>() {
  override fun getPresenterFields() = arrayListOf<PresenterField<in PhoneAuthFragment>>().also { list ->
    list.add(PresenterFieldBinding())
  }
  inner class PresenterFieldBinding : PresenterField<PhoneAuthFragment>(
      "presenter", null, PhoneAuthPresenter::class.java) {
    override fun bind(target: PhoneAuthFragment, presenter: MvpPresenter<*>) {
      // Throws ClassCastException for any presenter other than a PhoneAuthPresenter.
      target.presenter = presenter as PhoneAuthPresenter
    }

    override fun providePresenter(delegated: PhoneAuthFragment) = delegated.createPresenter()
  }
}

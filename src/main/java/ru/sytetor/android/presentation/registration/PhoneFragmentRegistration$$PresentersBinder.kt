/*
 * Lists PhoneFragmentRegistration's one presenter field for Moxy: creation goes through the
 * fragment's providePresenter, and bind writes the result into the fragment's presenter field.
 */
package ru.sytetor.android.presentation.registration

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `PhoneFragmentRegistration$$PresentersBinder` : PresenterBinder<PhoneFragmentRegistration>() {
  override fun getPresenterFields() = arrayListOf<PresenterField<in PhoneFragmentRegistration>>().also { list ->
    list.add(PresenterFieldBinding())
  }
  inner class PresenterFieldBinding : PresenterField<PhoneFragmentRegistration>(
      "presenter", null, PhoneRegistrationPresenter::class.java) {
    override fun bind(target: PhoneFragmentRegistration, presenter: MvpPresenter<*>) {
      // The cast throws ClassCastException if a presenter of another type arrives.
      target.presenter = presenter as PhoneRegistrationPresenter
    }

    override fun providePresenter(delegated: PhoneFragmentRegistration) = delegated.providePresenter()
  }
}

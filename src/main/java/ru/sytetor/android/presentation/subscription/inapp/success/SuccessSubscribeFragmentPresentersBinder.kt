/*
 * Connects SuccessSubscribeFragment to its presenter through one declared field, named presenter,
 * with a null tag and type SuccessSubscribePresenter. Its providePresenter gets the instance from
 * the fragment's create method, and bind casts that instance and assigns it to the fragment's
 * presenter property.
 */
package ru.sytetor.android.presentation.subscription.inapp.success

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

open class `SuccessSubscribeFragment$$PresentersBinder` :
    PresenterBinder<SuccessSubscribeFragment>() {
    open inner class PresenterFieldImpl : PresenterField<SuccessSubscribeFragment>(
        "presenter",
        null,
        SuccessSubscribePresenter::class.java
    ) {
        override fun bind(delegate: SuccessSubscribeFragment, presenter: MvpPresenter<*>) {
            delegate.presenter = presenter as SuccessSubscribePresenter
        }

        override fun providePresenter(delegate: SuccessSubscribeFragment): MvpPresenter<*> {
            return delegate.create()
        }
    }

    override fun getPresenterFields(): List<PresenterField<in SuccessSubscribeFragment>> {
        return mutableListOf(
            PresenterFieldImpl()
        )
    }
}

/*
 * Connects BannerFragment to its presenter. getPresenterFields offers a single field binding,
 * named "presenter" with a null tag. Its providePresenter asks the fragment for the instance, and
 * its bind casts that instance to BannerPresenter and stores it in the fragment's presenter
 * property.
 */
package ru.sytetor.android.presentation.banner

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `BannerFragment$$PresentersBinder` : PresenterBinder<BannerFragment>() {
    override fun getPresenterFields(): List<PresenterField<in BannerFragment>> {
        return ArrayList<PresenterField<in BannerFragment>>(1).apply {
            this += PresenterFieldBinding()
        }
    }

    inner class PresenterFieldBinding : PresenterField<BannerFragment>("presenter", null,
        BannerPresenter::class.java
    ) {
        override fun bind(target: BannerFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as BannerPresenter
        }

        override fun providePresenter(delegateTarget: BannerFragment): MvpPresenter<*> {
            return delegateTarget.providePresenter()
        }
    }
}

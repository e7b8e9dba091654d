/*
 * Tells Moxy how to get and inject the presenter of PartnersBannerFragment. Its one field, tagged
 * "presenter" for PartnersBannerPresenter, asks the fragment's providePresenter for an instance,
 * and bind writes the instance into target.presenter.
 */
package ru.sytetor.android.presentation.partner_banner

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `PartnersBannerFragment$$PresentersBinder` : PresenterBinder<PartnersBannerFragment>() {
    override fun getPresenterFields(): List<PresenterField<in PartnersBannerFragment>> {
        val list = ArrayList<PresenterField<in PartnersBannerFragment>>(1)
        list.add(FragmentPresenterField())
        return list
    }

    inner class FragmentPresenterField : PresenterField<PartnersBannerFragment>
        ("presenter",
        null,
        PartnersBannerPresenter::class.java
    ) {
        override fun bind(target: PartnersBannerFragment, presenter: MvpPresenter<*>) {
            // The cast matches the presenter class declared for this field.
            target.presenter = presenter as PartnersBannerPresenter
        }

        override fun providePresenter(target: PartnersBannerFragment): MvpPresenter<*> {
            return target.providePresenter()
        }
    }
}

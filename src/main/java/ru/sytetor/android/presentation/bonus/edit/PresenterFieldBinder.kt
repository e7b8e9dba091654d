/*
 * Describes BonusEditFragment's presenter field to Moxy. bind writes the presenter into the
 * fragment, and providePresenter asks the fragment for one. Both throw on a null target because of
 * !!, and bind's cast fails for any other presenter type.
 */
package ru.sytetor.android.presentation.bonus.edit

import moxy.MvpPresenter
import moxy.presenter.PresenterField

internal class PresenterFieldBinder :
    PresenterField<BonusEditFragment?>(
        "presenter",
        null,
        BonusEditPresenter::class.java
    ) {
    override fun bind(target: BonusEditFragment?, presenter: MvpPresenter<*>) {
        target!!.presenter = presenter as BonusEditPresenter
    }

    override fun providePresenter(delegateTag: BonusEditFragment?): MvpPresenter<*> {
        return delegateTag!!.providePresenter()
    }
}

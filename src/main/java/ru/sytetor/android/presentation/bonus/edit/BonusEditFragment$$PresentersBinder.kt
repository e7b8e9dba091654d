/*
 * A Moxy presenter binder for BonusEditFragment that reports one presenter field, handled by
 * PresenterFieldBinder.
 */
package ru.sytetor.android.presentation.bonus.edit

import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `BonusEditFragment$$PresentersBinder` : PresenterBinder<BonusEditFragment>() {

    override fun getPresenterFields(): List<PresenterField<in BonusEditFragment?>> {
        return listOf(PresenterFieldBinder())
    }
}

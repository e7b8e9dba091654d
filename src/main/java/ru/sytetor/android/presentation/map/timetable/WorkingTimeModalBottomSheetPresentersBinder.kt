/*
 * Tells Moxy which presenter fields the bottom sheet has. Its one field, presenter, is built by
 * the fragment's createPresenter and written back into that field with a cast.
 */
package ru.sytetor.android.presentation.map.timetable

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `WorkingTimeModalBottomSheet$$PresentersBinder` : PresenterBinder<WorkingTimeModalBottomSheet>() {
    override fun getPresenterFields(): MutableList<PresenterField<in WorkingTimeModalBottomSheet>> {
        return mutableListOf(PresenterFieldBinder())
    }

    inner class PresenterFieldBinder: PresenterField<WorkingTimeModalBottomSheet>(
        "presenter",
        null,
        WorkingTimePresenter::class.java,
    ) {
        /**
         * The cast only holds if Moxy passes the presenter that providePresenter made for this
         * field.
         */
        override fun bind(target: WorkingTimeModalBottomSheet, presenter: MvpPresenter<*>) {
            target.presenter = presenter as WorkingTimePresenter
        }

        override fun providePresenter(target: WorkingTimeModalBottomSheet): MvpPresenter<*> {
            return target.createPresenter()
        }
    }
}

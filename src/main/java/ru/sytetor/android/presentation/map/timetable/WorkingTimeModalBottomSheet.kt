/*
 * Shows a list of working days in a bottom sheet dialog. newInstance stores the days in the
 * fragment arguments, and onViewCreated reads them back and hands them to the presenter.
 * showWorkingDays is the view callback that fills the recycler view through WorkingTimeAdapter.
 * Every error callback only logs the message with Timber.
 */
package ru.sytetor.android.presentation.map.timetable

import android.os.Bundle
import android.view.View

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import ru.sytetor.android.R
import ru.sytetor.android.databinding.WorkingTimeBottomSheetBinding
import ru.sytetor.android.presentation.map.viewpager.shedule.WorkingDayData

import unnamed.BaseBindingDialogFragment
import timber.log.Timber
import unnamed.WorkingTimeAdapter

class WorkingTimeModalBottomSheet : BaseBindingDialogFragment<WorkingTimeBottomSheetBinding>(BindingInflater),
WorkingTimeView {

    @InjectPresenter
    lateinit var presenter: WorkingTimePresenter

    /**
     * A new adapter is built on each call, so it replaces whatever list was shown before.
     */
    override fun showWorkingDays(workingDayData: List<WorkingDayData>) {
        val workingTimeAdapter = WorkingTimeAdapter(requireContext(), workingDayData)
        binding.recyclerView.adapter = workingTimeAdapter
    }

    override fun showErrorApi(message: String, code: Int?) {
        Timber.e(message)
    }

    override fun getTheme(): Int = R.style.Theme_Sytetor

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the arguments or the list under this key are missing, setWorkingDays is never called.
        arguments?.getParcelableArrayList<WorkingDayData>("WORKING_DATA")?.let {
            presenter.setWorkingDays(it)
        }
    }

    companion object {
        /**
         * The list is copied into an ArrayList because putParcelableArrayList takes that type. The
         * WORKING_DATA key must match the key read in onViewCreated.
         */
        fun newInstance(workingDayData: List<WorkingDayData>) = WorkingTimeModalBottomSheet().apply {
            arguments = Bundle().apply {
                putParcelableArrayList("WORKING_DATA", ArrayList(workingDayData))
            }
        }
    }

    /**
     * The presenter binder calls this to build the object it then writes into the presenter field.
     */
    @ProvidePresenter
    fun createPresenter(): WorkingTimePresenter = WorkingTimePresenter()

    override fun showErrorApi(message: String, code: Int?, resultCode: String) {
        Timber.e(message)
    }

    override fun handleRegistrationForbiddenError(message: String) {
        Timber.e(message)
    }
}

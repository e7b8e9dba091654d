/*
 * Shows the map filter choices in a bottom sheet and forwards taps to
 * FilterModalBottomSheetPresenter. The presenter pushes state in through renderFilters,
 * setApplyButtonText and resetChecked, and calls listenToGroup only after renderFilters, so the
 * checks set while rendering never reach onButtonChecked. Once listening, any check change in the
 * toggle group calls resetToApply. Taps on the three filter buttons are reported for analytics,
 * and the apply/clear button sends the checked state of all three to applyFilters. onDismiss
 * removes the group listener before closing the sheet.
 */
package ru.sytetor.android.presentation.map.filter

import android.os.Bundle
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE

import com.google.android.material.button.MaterialButtonToggleGroup
import com.google.android.material.button.MaterialButtonToggleGroup.OnButtonCheckedListener

import timber.log.Timber

import unnamed.BaseBottomSheetFragment

import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.rxkotlin.subscribeBy

import ru.sytetor.android.presentation.map.filter.FilterVariant

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import ru.sytetor.R
import ru.sytetor.android.databinding.MapFilterViewBinding

class FilterModalBottomSheet :
    BaseBottomSheetFragment<MapFilterViewBinding>(MapFilterViewBinding::inflate),
    FilterView,
    OnButtonCheckedListener {

    @InjectPresenter
    lateinit var presenter: FilterModalBottomSheetPresenter

    @ProvidePresenter
    fun providePresenter(): FilterModalBottomSheetPresenter = presenter

    override fun getTheme(): Int = R.style.RoundedBottomSheetDialog

    override fun renderFilters(
        checkedFilterMode: HashSet<FilterMode>,
        filterConfig: FilterVariant,
        hasActiveOrder: Boolean,
    ) {
        // The short variant shows either "can put" or "can take", depending on whether an order is active
        if (filterConfig == FilterVariant.SHORT_FILTER) {
            // With nothing checked, only one of the can-put and can-take buttons stays visible,
            // chosen by hasActiveOrder, and the group is cleared; for example, an active order
            // shows only btnCanTake.
            if (checkedFilterMode.isEmpty()) {
                if (hasActiveOrder) {
                    binding.btnCanPut.visibility = GONE
                    binding.btnCanTake.visibility = VISIBLE
                    binding.toggleGroup.clearChecked()
                } else {
                    binding.btnCanPut.visibility = VISIBLE
                    binding.btnCanTake.visibility = GONE
                    binding.toggleGroup.clearChecked()
                }
            }
            // Each checked mode sets visibility again and checks a button. CAN_TAKE and CAN_PUT
            // both check whichever of btnCanPut or btnCanTake is visible, so with no active order
            // a saved CAN_TAKE checks btnCanPut. This loop does not clear earlier checks between
            // keys.
            for (key in checkedFilterMode) {
                if (!hasActiveOrder && (key == FilterMode.CAN_TAKE || key == FilterMode.CAN_PUT)) {
                    binding.btnCanPut.visibility = VISIBLE
                    binding.btnCanPut.isChecked = true
                    binding.btnCanTake.visibility = GONE
                } else if (!hasActiveOrder && key == FilterMode.WORKING_NOW) {
                    binding.btnCanPut.visibility = VISIBLE
                    binding.btnWorkingNow.isChecked = true
                    binding.btnCanTake.visibility = GONE
                } else if (hasActiveOrder && (key == FilterMode.CAN_TAKE || key == FilterMode.CAN_PUT)) {
                    binding.btnCanPut.visibility = GONE
                    binding.btnCanTake.visibility = VISIBLE
                    binding.btnCanTake.isChecked = true
                } else if (hasActiveOrder && key == FilterMode.WORKING_NOW) {
                    binding.btnCanPut.visibility = GONE
                    binding.btnWorkingNow.isChecked = true
                    binding.btnCanTake.visibility = VISIBLE
                }
            }
        } else {
            // The full variant keeps both buttons visible in every case and checks one button per
            // mode in the set; an empty set clears the group.
            if (checkedFilterMode.isEmpty()) {
                binding.btnCanTake.visibility = VISIBLE
                binding.btnCanPut.visibility = VISIBLE
                binding.toggleGroup.clearChecked()
            } else {
                for (key in checkedFilterMode) {
                    when (key) {
                        FilterMode.CAN_TAKE -> {
                            binding.btnCanTake.visibility = VISIBLE
                            binding.btnCanPut.visibility = VISIBLE
                            binding.btnCanTake.isChecked = true
                        }

                        FilterMode.CAN_PUT -> {
                            binding.btnCanTake.visibility = VISIBLE
                            binding.btnCanPut.visibility = VISIBLE
                            binding.btnCanPut.isChecked = true
                        }

                        FilterMode.WORKING_NOW -> {
                            binding.btnCanTake.visibility = VISIBLE
                            binding.btnCanPut.visibility = VISIBLE
                            binding.btnWorkingNow.isChecked = true
                        }

                        else -> Unit
                    }
                }
            }
        }
    }

    override fun resetChecked() {
        binding.toggleGroup.clearChecked()
    }

    /**
     * Removes the listener added by listenToGroup before closing, so later check changes no longer
     * reach resetToApply.
     */
    override fun onDismiss() {
        binding.toggleGroup.clearOnButtonCheckedListeners()
        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each click reports the button's mode and its isChecked value as read when the click
        // arrives; these handlers only send analytics and change no saved filter.
        binding.btnWorkingNow.clicks().subscribeBy {
            presenter.trackFilterTapped(FilterMode.WORKING_NOW, binding.btnWorkingNow.isChecked)
        }
        binding.btnCanTake.clicks().subscribeBy {
            presenter.trackFilterTapped(FilterMode.CAN_TAKE, binding.btnCanTake.isChecked)
        }
        binding.btnCanPut.clicks().subscribeBy {
            presenter.trackFilterTapped(FilterMode.CAN_PUT, binding.btnCanPut.isChecked)
        }
        // The map always holds all three modes, so applying writes false for unchecked buttons as
        // well as true for checked ones.
        binding.btnApplyClear.clicks().subscribeBy {
            presenter.applyFilters(mapOf(
                FilterMode.CAN_PUT to binding.btnCanPut.isChecked,
                FilterMode.CAN_TAKE to binding.btnCanTake.isChecked,
                FilterMode.WORKING_NOW to binding.btnWorkingNow.isChecked,
            ))
        }
    }

    /**
     * Called by the presenter right after renderFilters; adding the listener earlier would let the
     * checks made while rendering switch the button back to apply.
     */
    override fun listenToGroup() {
        binding.toggleGroup.addOnButtonCheckedListener(this)
    }

    /**
     * Ignores which button changed and whether it became checked: any change in the group asks the
     * presenter to switch the button back to apply mode.
     */
    override fun onButtonChecked(group: MaterialButtonToggleGroup?, checkedId: Int, isChecked: Boolean) {
        presenter.resetToApply()
    }

    /**
     * Errors are only logged; the code argument is not used.
     */
    override fun showError(message: String?, code: Int?) {
        Timber.e(message)
    }

    override fun setApplyButtonText(text: String) {
        binding.btnApplyClear.setText(text)
    }
}

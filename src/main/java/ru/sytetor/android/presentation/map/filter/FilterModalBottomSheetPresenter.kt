/*
 * Drives the filter bottom sheet by reading the saved filter modes, the filter variant and whether
 * a lease is active, rendering them into FilterView and switching the single apply/clear button
 * between two modes. In APPLY mode, pressing the button saves the checked buttons to
 * filterManager, announces the change on filterAppliedMessageBus, sends analytics and dismisses
 * the view. In CLEAR mode, it unchecks the group and switches to APPLY. The mode is private state
 * shared by applyFilters, resetToApply and updateButtonText.
 */
package ru.sytetor.android.presentation.map.filter

import unnamed.ProfileManager
import unnamed.EventTracker
import unnamed.FilterAppliedMessageBus
import unnamed.FilterManager
import unnamed.PaymentManager
import unnamed.ResourceProvider
import timber.log.Timber

import org.json.JSONObject

import ru.sytetor.R
import ru.sytetor.android.presentation.base.BasePresenter

class FilterModalBottomSheetPresenter(
    private val profileManager: ProfileManager,
    private val amplitudeManager: EventTracker,
    private val filterManager: FilterManager,
    private val paymentManager: PaymentManager,
    private val filterAppliedMessageBus: FilterAppliedMessageBus,
    private val resourcesManager: ResourceProvider,
) : BasePresenter<FilterView>() {

    /**
     * Fixed when the presenter is built: saved modes such as {WORKING_NOW} start in CLEAR with the
     * reset label, and an empty set starts in APPLY.
     */
    private var mode = if (filterManager.checkedFilterModes().isEmpty()) {
        ApplyClearMode.APPLY
    } else {
        ApplyClearMode.CLEAR
    }

    /**
     * Must run after the new modes are saved, because both the log line and sendFilterAnalytics
     * read them back from filterManager.
     */
    private fun onFilterChosen() {
        Timber.d("OnFilterChosen ${filterManager.checkedFilterModes()}")
        filterAppliedMessageBus.subject().onNext(Unit)
        sendFilterAnalytics()
    }

    private fun sendFilterAnalytics() {
        val checkedModes = filterManager.checkedFilterModes()
        // Each of the three modes is sent as true or false, not only the checked ones.
        val params = JSONObject().apply {
            put(FilterMode.CAN_TAKE.toString(), checkedModes.contains(FilterMode.CAN_TAKE))
            put(FilterMode.CAN_PUT.toString(), checkedModes.contains(FilterMode.CAN_PUT))
            put(FilterMode.WORKING_NOW.toString(), checkedModes.contains(FilterMode.WORKING_NOW))
            put("filter_variant", profileManager.getFilterVariant().toString())
        }
        amplitudeManager.trackEventWithProperties("map_filter_applied", params)
    }

    private fun refreshView() {
        viewState.renderFilters(
            checkedFilterMode = filterManager.checkedFilterModes(),
            filterConfig = profileManager.getFilterVariant(),
            hasActiveOrder = paymentManager.isLeaseActive(),
        )
        viewState.listenToGroup()
    }

    private fun updateButtonText() {
        when (mode) {
            ApplyClearMode.APPLY -> viewState.setApplyButtonText(resourcesManager.getString(R.string.apply))
            ApplyClearMode.CLEAR -> viewState.setApplyButtonText(resourcesManager.getString(R.string.reset))
        }
    }

    override fun attachView(view: FilterView?) {
        super.attachView(view)
        updateButtonText()
        // refreshView also attaches the group listener, so this runs on every attach.
        refreshView()
    }

    fun applyFilters(filterMap: Map<FilterMode, Boolean>) {
        when (mode) {
            ApplyClearMode.APPLY -> {
                // A missing value counts as false; keys come from the map, so modes not in it keep
                // their saved value.
                for (key in filterMap.keys) filterManager.setFilter(key, filterMap[key] ?: false)
                filterManager.save()
                onFilterChosen()
                viewState.onDismiss()
            }

            ApplyClearMode.CLEAR -> {
                // The mode changes before resetChecked, so any onButtonChecked calls caused by
                // clearing find APPLY and resetToApply does nothing.
                mode = ApplyClearMode.APPLY
                updateButtonText()
                viewState.resetChecked()
            }
        }
    }

    fun trackFilterTapped(
        filterMode: FilterMode,
        enabled: Boolean,
    ) {
        val params = JSONObject().apply {
            put("has_active_order", paymentManager.isLeaseActive())
            put("filter_variant", profileManager.getFilterVariant().toString())
            put("enabled", enabled)
        }
        // Modes other than these three send no event.
        when (filterMode) {
            FilterMode.CAN_TAKE -> amplitudeManager.trackEventWithProperties("map_filter_can_take_tapped", params)
            FilterMode.CAN_PUT -> amplitudeManager.trackEventWithProperties("map_filter_can_put_tapped", params)
            FilterMode.WORKING_NOW -> amplitudeManager.trackEventWithProperties("map_filter_working_now_tapped", params)
            else -> Unit
        }
    }

    /**
     * Only leaves CLEAR; in APPLY the label is already right, so repeated group changes do
     * nothing.
     */
    fun resetToApply() {
        if (mode == ApplyClearMode.CLEAR) {
            mode = ApplyClearMode.APPLY
            updateButtonText()
        }
    }

    private enum class ApplyClearMode {
        APPLY,
        CLEAR,
    }
}

/*
 * Forwards each FilterView call to the attached sheet as a named command. All six commands use
 * SkipStrategy, so none of them is replayed for a sheet that attaches later; a recreated sheet
 * shows filters only after renderFilters is sent again.
 */
package unnamed

import moxy.viewstate.strategy.SkipStrategy
import ru.sytetor.android.presentation.map.filter.FilterMode
import ru.sytetor.android.presentation.map.filter.FilterVariant
import ru.sytetor.android.presentation.map.filter.FilterView

/** FilterModalBottomSheetPresenter's view state: every command reaches only an attached sheet. */
class FilterViewState : CommandViewState<FilterView>(), FilterView {
    override fun renderFilters(checkedFilterMode: HashSet<FilterMode>, filterConfig: FilterVariant, hasActiveOrder: Boolean) =
        command("renderFilters", SkipStrategy::class.java) { it.renderFilters(checkedFilterMode, filterConfig, hasActiveOrder) }

    override fun resetChecked() = command("resetChecked", SkipStrategy::class.java) { it.resetChecked() }

    override fun onDismiss() = command("onDismiss", SkipStrategy::class.java) { it.onDismiss() }

    override fun listenToGroup() = command("listenToGroup", SkipStrategy::class.java) { it.listenToGroup() }

    override fun showError(message: String?, code: Int?) =
        command("showError", SkipStrategy::class.java) { it.showError(message, code) }

    /**
     * The label arrives as finished text, so any formatting happens before this call.
     */
    override fun setApplyButtonText(text: String) =
        command("setApplyButtonText", SkipStrategy::class.java) { it.setApplyButtonText(text) }
}

package unnamed

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import ru.sytetor.android.presentation.powerbank.plans.PlansInfoView

/** PlansInfoPresenter's view state: the plan and errors reach only an attached sheet; the loading state is kept. */
class PlansInfoViewState : CommandViewState<PlansInfoView>(), PlansInfoView {
    override fun renderPlans(plans: PlansUiModel, isDark: Boolean) =
        command("renderPlans", SkipStrategy::class.java) { it.renderPlans(plans, isDark) }

    override fun showLoading(isLoading: Boolean) =
        command("showLoading", AddToEndSingleStrategy::class.java) { it.showLoading(isLoading) }

    override fun showErrorApi(message: String?, code: Int?) =
        command("showErrorApi", SkipStrategy::class.java) { it.showErrorApi(message, code) }
}

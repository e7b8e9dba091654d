/*
 * Moxy view state for the legacy number screen. Each PowerBankNumberView call, including the
 * inherited showSupport and showErrorApi, is wrapped by command under its own method name with
 * SkipStrategy, so only views attached at that moment receive it. A view that is recreated
 * therefore starts from its own defaults for the continue button, loading and scan button until
 * the presenter sends them again.
 */
package unnamed

import moxy.viewstate.strategy.SkipStrategy

/** The legacy number screen's view state: the presenter is SkipStrategy, so no call is kept for a later view. */
class PowerBankNumberViewState : CommandViewState<PowerBankNumberView>(), PowerBankNumberView {
    override fun setContinueEnabled(enabled: Boolean) = command("setContinueEnabled", SkipStrategy::class.java) { it.setContinueEnabled(enabled) }

    override fun setCodeMaxLength(length: Int) = command("setCodeMaxLength", SkipStrategy::class.java) { it.setCodeMaxLength(length) }

    override fun showLoading(visibility: Boolean) = command("showLoading", SkipStrategy::class.java) { it.showLoading(visibility) }

    /**
     * showStation and showStationOnMap are separate commands with their own names, so the nullable
     * LocationData of one never overwrites the other's.
     */
    override fun showStation(data: LocationData?) = command("showStation", SkipStrategy::class.java) { it.showStation(data) }

    override fun showStationOnMap(data: LocationData?) = command("showStationOnMap", SkipStrategy::class.java) { it.showStationOnMap(data) }

    override fun showSubscription(visible: Boolean) = command("showSubscription", SkipStrategy::class.java) { it.showSubscription(visible) }

    override fun showRentLimitReached() = command("showRentLimitReached", SkipStrategy::class.java) { it.showRentLimitReached() }

    override fun setScanButtonVisible(visible: Boolean) = command("setScanButtonVisible", SkipStrategy::class.java) { it.setScanButtonVisible(visible) }

    override fun showReportProblem() = command("showReportProblem", SkipStrategy::class.java) { it.showReportProblem() }

    override fun showSupport() = command("showSupport", SkipStrategy::class.java) { it.showSupport() }

    /**
     * showErrorApi is not declared in PowerBankNumberView's own body and comes through an
     * inherited interface; its message and code are passed on as they are, nulls included.
     */
    override fun showErrorApi(message: String?, code: Int?) =
        command("showErrorApi", SkipStrategy::class.java) { it.showErrorApi(message, code) }
}

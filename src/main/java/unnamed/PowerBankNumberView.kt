package unnamed

/**
 * The legacy station number screen (presentation/powerbank/input/PowerBankNumberFragment): what its
 * presenter shows, and the screen's own scan button and report-a-problem prompt. Errors come through
 * ApiErrorView, the support sheet through SupportView.
 */
interface PowerBankNumberView : SupportView {
    fun setContinueEnabled(enabled: Boolean)

    fun setCodeMaxLength(length: Int)

    fun showLoading(visibility: Boolean)

    /** The nearest station with power banks to take (null: none), after the station ran out. */
    fun showStation(data: LocationData?)

    /** The nearest station with free cells (null: none), after the station was full. */
    fun showStationOnMap(data: LocationData?)

    fun showSubscription(visible: Boolean)

    fun showRentLimitReached()

    fun setScanButtonVisible(visible: Boolean)

    fun showReportProblem()
}

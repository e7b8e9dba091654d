package unnamed

/**
 * A screen that hears back from the sheets it opens: closed without a choice, to load again, or to
 * go on with what the sheet interrupted (the recheck sheet's "take it here").
 */
interface CancelCallback {
    fun onCancel()

    fun onRefresh()

    fun onRetry()
}

package unnamed

/** The return screen's part in its sheets: a sheet closed by its key, and whether back leaves the screen. */
interface ReturnFlowCallback {
    fun onDialogDismissed(dialogKey: String)

    fun isBackEnabled(): Boolean
}

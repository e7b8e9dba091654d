package unnamed

/**
 * What the map's child sheets and dialogs report to it: a dialog result or cancel, the charge
 * button's click and visibility (ChargeButtonDialog), and the embedded sheet being hidden or
 * shown (BaseBindingBottomSheet).
 */
interface DialogListener {
    fun onDialogResult(tag: String)

    fun onCancel()

    fun onChargeClick()

    fun onVisibilityChanged(visible: Boolean)

    fun onSheetHidden()

    fun onSheetShown()
}

package unnamed

/** A screen that hears a dialog's result by the dialog's key. */
interface DialogResultCallback {
    fun onDialogResult(dialogKey: String?, data: Int?)
}

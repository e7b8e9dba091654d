/*
 * Adapts one function to ButtonListener: positive clicks invoke it with the dialog; negative
 * clicks do nothing.
 */
package unnamed

import androidx.fragment.app.DialogFragment

class FunctionDialogListener(
    private val action: ((DialogFragment) -> Unit)
) : ConfirmDialogFragment.ButtonListener {

    override fun onNegativeClick(dialog: DialogFragment) {
        //do nothing
    }

    override fun onPositiveClick(dialog: DialogFragment) {
        action.invoke(dialog)
    }
}

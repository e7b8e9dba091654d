package unnamed

import androidx.annotation.DrawableRes
import androidx.fragment.app.DialogFragment

/**
 * A dialog that offers support: its button hands the key back to the screen that shows it
 * (PaymentWaysCallback.onSupportDialogResult), its close to that screen's onCancel.
 */
object SupportScreenFactory {
    fun create(title: String, message: String, buttonText: String, @DrawableRes iconRes: Int, key: String): DialogFragment =
        ConfirmDialogFragment.create(title, message, buttonText).apply {
            setButtonAction { dialog -> (dialog.parentFragment as? PaymentWaysCallback)?.onSupportDialogResult(key) }
        }
}

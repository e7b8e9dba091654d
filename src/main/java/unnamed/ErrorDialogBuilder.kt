/*
 * Turns an error message and an optional numeric code into a ready ConfirmDialogFragment.
 * buildDialog picks a branch by code, resolves the title and button labels from string resources
 * through the Context, and passes the message through unchanged. Only the three constructor values
 * are kept, so each call yields a new fragment. A null code, or any code without a branch, gets
 * the generic dialog of the else branch.
 */
package unnamed

import android.content.Context
import ru.sytetor.android.R

/**
 * The Context is used only for getString lookups inside buildDialog, so it must be able to resolve
 * the app's resources whenever buildDialog runs.
 */
class ErrorDialogBuilder(
    private val message: String,
    private val errorCode: Int?,
    private val context: Context
) {
    /**
     * Matches errorCode against fixed integer constants in a single when. Every branch passes the
     * caller's message as is and enableBackDismiss = false. Branches differ only in the title, the
     * okButtonText label and the label given in the cancelButtonListener slot. Strings are
     * resolved on each call, so the context's current locale applies.
     */
    fun buildDialog(): ConfirmDialogFragment =
        when (errorCode) {
            // 611 keeps the generic error title but puts the support text in the ok slot and
            // close_confirm_dialog in the other slot.
            611 -> {
                ConfirmDialogFragment.newInstance(
                    title = context.getString(R.string.error_dialog_title),
                    message = message,
                    okButtonText = context.getString(R.string.support_button_text),
                    cancelButtonListener = context.getString(R.string.close_confirm_dialog),
                    enableBackDismiss = false
                )
            }

            // 8001 and 8000 share the authorization title and the retry label. 8001 passes null in
            // the cancelButtonListener slot, while 8000 passes the cancel label there.
            8001 -> {
                ConfirmDialogFragment.newInstance(
                    title = context.getString(R.string.authorization_error_dialog_title),
                    message = message,
                    okButtonText = context.getString(R.string.retry_card_linking),
                    cancelButtonListener = null,
                    enableBackDismiss = false
                )
            }

            8000 -> {
                ConfirmDialogFragment.newInstance(
                    title = context.getString(R.string.authorization_error_dialog_title),
                    message = message,
                    okButtonText = context.getString(R.string.retry_card_linking),
                    cancelButtonListener = context.getString(R.string.cancel_button_text),
                    enableBackDismiss = false
                )
            }

            // 997 and 1001 pass an empty title and a null okButtonText, which leaves close_button
            // as the only label.
            997, 1001 -> {
                ConfirmDialogFragment.newInstance(
                    title = "",
                    message = message,
                    okButtonText = null,
                    cancelButtonListener = context.getString(R.string.close_button),
                    enableBackDismiss = false
                )
            }

            // 998 builds the same arguments as 997 and 1001 in its own branch, so editing one of
            // these branches does not change the other.
            998 -> {
                ConfirmDialogFragment.newInstance(
                    title = "",
                    message = message,
                    okButtonText = null,
                    cancelButtonListener = context.getString(R.string.close_button),
                    enableBackDismiss = false
                )
            }

            // 5000 and 5001 are separate branches with identical arguments: the contact-us title,
            // no ok label, and fill_out_usage_error as the remaining label.
            5000 -> {
                ConfirmDialogFragment.newInstance(
                    title = context.getString(R.string.contact_us_error_title),
                    message = message,
                    okButtonText = null,
                    cancelButtonListener = context.getString(R.string.fill_out_usage_error),
                    enableBackDismiss = false
                )
            }

            5001 -> {
                ConfirmDialogFragment.newInstance(
                    title = context.getString(R.string.contact_us_error_title),
                    message = message,
                    okButtonText = null,
                    cancelButtonListener = context.getString(R.string.fill_out_usage_error),
                    enableBackDismiss = false
                )
            }

            // 9997 passes an empty title together with both labels: close in the ok slot and
            // additional_support in the other.
            9997 -> {
                ConfirmDialogFragment.newInstance(
                    title = "",
                    message = message,
                    okButtonText = context.getString(R.string.close),
                    cancelButtonListener = context.getString(R.string.additional_support),
                    enableBackDismiss = false
                )
            }

            // 5002 uses the generic error title instead of the contact-us title of 5000 and 5001,
            // with the same fill_out_usage_error label.
            5002 -> {
                ConfirmDialogFragment.newInstance(
                    title = context.getString(R.string.error_dialog_title),
                    message = message,
                    okButtonText = null,
                    cancelButtonListener = context.getString(R.string.fill_out_usage_error),
                    enableBackDismiss = false
                )
            }

            9000 -> {
                ConfirmDialogFragment.newInstance(
                    title = context.getString(R.string.error_dialog_title),
                    message = message,
                    okButtonText = null,
                    cancelButtonListener = context.getString(R.string.thanks),
                    enableBackDismiss = false
                )
            }

            // 10000 takes its single label from the platform resource android.R.string.ok rather
            // than from an app string.
            10000 -> {
                ConfirmDialogFragment.newInstance(
                    title = context.getString(R.string.title_attention),
                    message = message,
                    okButtonText = null,
                    cancelButtonListener = context.getString(android.R.string.ok),
                    enableBackDismiss = false
                )
            }

            // 10001 passes a null title, unlike the empty string used in other branches. The ok
            // slot gets the delete-account negative text and the other slot gets the positive
            // text.
            10001 -> {
                ConfirmDialogFragment.newInstance(
                    title = null,
                    message = message,
                    okButtonText = context.getString(R.string.delete_account_negative_button_text),
                    cancelButtonListener = context.getString(R.string.delete_account_positive_button_text),
                    enableBackDismiss = false
                )
            }

            // 20000 and 20001 pass an empty string, not null, as okButtonText.
            20000 -> {
                ConfirmDialogFragment.newInstance(
                    title = context.getString(R.string.rent_transfer_error_title),
                    message = message,
                    okButtonText = "",
                    cancelButtonListener = context.getString(R.string.repeat_button_text),
                    enableBackDismiss = false
                )
            }

            20001 -> {
                ConfirmDialogFragment.newInstance(
                    title = context.getString(R.string.cancel_subscription_error_title),
                    message = message,
                    okButtonText = "",
                    cancelButtonListener = context.getString(R.string.close_confirm_dialog),
                    enableBackDismiss = false
                )
            }

            // 615 and 616 choose the second label with a substring test. If the message contains
            // the already_requested string, the label becomes all_understood; any other message
            // gets close_confirm_dialog.
            615, 616 -> {
                val buttonText =
                    if (message.contains(context.getString(R.string.already_requested))) {
                        context.getString(R.string.all_understood)
                    } else {
                        context.getString(R.string.close_confirm_dialog)
                    }
                ConfirmDialogFragment.newInstance(
                    title = context.getString(R.string.title_be_return_debt),
                    message = message,
                    okButtonText = "",
                    cancelButtonListener = buttonText,
                    enableBackDismiss = false
                )
            }

            // 340980982 repeats the 615/616 label rule, but with the download-documents error
            // title.
            340980982 -> {
                val buttonText =
                    if (message.contains(context.getString(R.string.already_requested))) {
                        context.getString(R.string.all_understood)
                    } else {
                        context.getString(R.string.close_confirm_dialog)
                    }
                ConfirmDialogFragment.newInstance(
                    title = context.getString(R.string.download_documents_error_title),
                    message = message,
                    okButtonText = "",
                    cancelButtonListener = buttonText,
                    enableBackDismiss = false
                )
            }

            // 20002 takes both labels from platform resources, cancel in the ok slot and ok in the
            // other, with a null title.
            20002 -> {
                ConfirmDialogFragment.newInstance(
                    title = null,
                    message = message,
                    okButtonText = context.getString(android.R.string.cancel),
                    cancelButtonListener = context.getString(android.R.string.ok),
                    enableBackDismiss = false
                )
            }

            else -> {
                // Fallback for a null code and any unmatched code: the generic error title, no ok
                // label, and close_confirm_dialog as the only label.
                ConfirmDialogFragment.newInstance(
                    title = context.getString(R.string.error_dialog_title),
                    message = message,
                    okButtonText = null,
                    cancelButtonListener = context.getString(R.string.close_confirm_dialog),
                    enableBackDismiss = false
                )
            }
        }

    /**
     * An empty companion named Factory. Declaring it lets companion extensions be written against
     * ErrorDialogBuilder.Factory.
     */
    companion object Factory
}

/*
 * Shows a confirmation dialog from a custom layout with a title, a message and up to two buttons,
 * whose texts come from fragment arguments that the companion factories store in a Bundle.
 * onCreateDialog reads those arguments, fills or hides the views and wires each button click to
 * the registered ButtonListener before dismissing. onDismiss then notifies the optional
 * DismissListener. hidePositiveButton affects the dialog fully only when called before
 * onCreateDialog runs, because the flag is read there. onStart fixes the window width.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

import ru.sytetor.android.R

class ConfirmDialogFragment : DialogFragment() {
    interface DismissListener {
        fun onDialogDismissed(dialog: DialogFragment)
    }

    interface ButtonListener {
        fun onNegativeClick(dialog: DialogFragment)

        fun onPositiveClick(dialog: DialogFragment)
    }

    /**
     * Null until setButtonListener or setButtonAction is called; until then a button click only
     * dismisses.
     */
    private var buttonListener: ButtonListener? = null

    /**
     * Read once in onCreateDialog and cleared only by hidePositiveButton.
     */
    private var showPositiveButton = true

    /**
     * Optional; called from onDismiss after the base class has handled the dismissal.
     */
    private var dismissListener: DismissListener? = null

    /**
     * The listener runs before dismiss(), so it sees the dialog still shown; the view argument is
     * unused.
     */
    private fun onPositiveClick(v: View) {
        buttonListener?.onPositiveClick(this)
        dismiss()
    }

    private fun onNegativeClick(v: View) {
        buttonListener?.onNegativeClick(this)
        dismiss()
    }

    /**
     * Returns this so it can be chained after a factory, e.g. create(...).hidePositiveButton(); if
     * the fragment already has a view, the button is also hidden there directly.
     */
    fun hidePositiveButton(): ConfirmDialogFragment {
        showPositiveButton = false
        if (view != null) {
            val btn = requireView().findViewById<Button>(R.id.tiptop_confirm)
            btn?.visibility = View.GONE
        }

        return this
    }

    @Suppress("unused")
    fun setDismissListener(listener: DismissListener): ConfirmDialogFragment {
        dismissListener = listener
        return this
    }

    fun setButtonListener(listener: ButtonListener) {
        buttonListener = listener
    }

    /**
     * Replaces any listener set before, as only one is kept; the action runs on positive clicks,
     * while negative clicks only dismiss.
     */
    fun setButtonAction(action: (DialogFragment) -> Unit) {
        buttonListener = FunctionDialogListener(action)
    }

    /**
     * A ButtonListener that runs the action on a positive click only.
     */
    private class FunctionDialogListener(private val action: (DialogFragment) -> Unit) : ButtonListener {
        override fun onNegativeClick(dialog: DialogFragment) = Unit

        override fun onPositiveClick(dialog: DialogFragment) {
            action(dialog)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Theme 0 keeps the default theme for this style.
        setStyle(STYLE_NORMAL, 0)
    }

    @SuppressLint("InflateParams")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = arguments
        val alertDialogBuilder = AlertDialog.Builder(requireActivity())
        val inflater = requireActivity().layoutInflater
        // Inflated with no parent because the AlertDialog supplies the container, hence the
        // InflateParams suppression.
        val view = inflater.inflate(R.layout.dialog_tiptop_confirmation, null)
        // Without arguments the layout is shown as inflated, with no texts or click handlers set.
        if (args != null) {
            // A missing key, or a null stored by a factory, reads back as the empty string.
            val title = args.getString("TITLE", "")
            val message = args.getString("MESSAGE", "")
            val positiveButton = args.getString("POSITIVE_TEXT", "")
            val negativeButton = args.getString("NEGATIVE_TEXT", "")
            val createWithIcon = args.getBoolean("SHOW_ICON", false)

            val textTitle = view.findViewById<TextView>(R.id.title)!!

            textTitle.text = title

            val textMessage = view.findViewById<TextView>(R.id.message)!!

            // A trailing space is added and an ImageSpan replaces it, e.g. "Call us" (7 chars)
            // becomes "Call us " with the span over index 7 to 8; this branch skips
            // UiUtils.fromHtml.
            if (createWithIcon) {
                //закостылил, чтобы добавить значок телефона последним символом
                val messageWithIcon = "$message "
                val spannable = SpannableStringBuilder(messageWithIcon)

                spannable.setSpan(
                    ImageSpan(requireContext(), R.drawable.ic_phone, ImageSpan.ALIGN_BASELINE),
                    messageWithIcon.length - 1, // номер символа (последнего)
                    messageWithIcon.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                textMessage.setText(spannable, TextView.BufferType.SPANNABLE)
            } else {
                textMessage.text = SpannableStringBuilder(UiUtils.fromHtml(message))
            }

            // An empty or blank title removes the title view, so no empty gap is left.
            if (title.isNullOrBlank()) {
                textTitle.visibility = View.GONE
            }

            // Shown only when its text is non-empty and hidePositiveButton was not called first;
            // otherwise the button keeps the layout's own visibility and has no click handler.
            if (positiveButton != null && positiveButton.isNotEmpty() && showPositiveButton) {
                val buttonPositive = view.findViewById<Button>(R.id.tiptop_confirm)!!
                buttonPositive.text = positiveButton
                buttonPositive.visibility = View.VISIBLE
                buttonPositive.setOnClickListener { v: View -> onPositiveClick(v) }
            }

            // The negative button does not check showPositiveButton; an empty NEGATIVE_TEXT leaves
            // it as in the layout.
            if (negativeButton != null && negativeButton.isNotEmpty()) {
                val buttonNegative = view.findViewById<Button>(R.id.tiptop_cancel)!!
                buttonNegative.visibility = View.VISIBLE
                buttonNegative.text = negativeButton
                buttonNegative.setOnClickListener { v: View -> onNegativeClick(v) }
            }
        }
        alertDialogBuilder.setView(view)
        val dialog = alertDialogBuilder.create()
        // Clears the window's default background so only the inflated layout draws one.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (dismissListener != null) {
            dismissListener!!.onDialogDismissed(this)
        }
    }

    companion object DialogFactory {

        /**
         * Sets only the positive button; NEGATIVE_TEXT and SHOW_ICON are absent, so they read as
         * empty and false.
         */
        fun create(title: String, message: String, positiveButtonText: String) : ConfirmDialogFragment {
            val fragment = ConfirmDialogFragment()
            val args = Bundle()
            args.putString("TITLE", title)
            args.putString("MESSAGE", message)
            args.putString("POSITIVE_TEXT", positiveButtonText)
            fragment.arguments = args
            return fragment
        }

        /**
         * An error dialog: a title (hidden when null or blank), the message, the positive button
         * and, when its text is given, a negative one. Back press and outside touch close it only
         * with enableBackDismiss.
         */
        fun newInstance(
            title: String?,
            message: String,
            okButtonText: String?,
            cancelButtonListener: String?,
            enableBackDismiss: Boolean,
        ): ConfirmDialogFragment {
            // The icon is off; cancelButtonListener is passed on as the negative button text.
            val fragment = createWithIcon(title, message, okButtonText, cancelButtonListener, false)
            fragment.isCancelable = enableBackDismiss
            return fragment
        }

        /**
         * Stores each value under the keys onCreateDialog reads; null texts are stored as null and
         * read back as empty strings.
         */
        fun createWithIcon(
            title: String?, message: String, positiveButton: String?, negativeButton: String?,
            showPhoneIcon: Boolean
        ): ConfirmDialogFragment {
            val fragment = ConfirmDialogFragment()
            val args = Bundle()
            args.putString("TITLE", title)
            args.putString("MESSAGE", message)
            args.putString("POSITIVE_TEXT", positiveButton)
            args.putString("NEGATIVE_TEXT", negativeButton)
            args.putBoolean("SHOW_ICON", showPhoneIcon)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onStart() {
        super.onStart()
        if (dialog != null) {
            // The width is fixed at 290 dp converted to pixels and the height follows the content;
            // this is set in onStart, once the dialog exists.
            dialog!!.window!!.setLayout(
                UiUtils.dpToPx(
                    requireContext(),
                    290
                ),
                WindowManager.LayoutParams.WRAP_CONTENT
            )
        }
    }
}

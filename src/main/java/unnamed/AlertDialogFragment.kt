/*
 * Shows a confirmation dialog whose title, message and button labels come from the fragment
 * arguments, while two flags decide which buttons may appear. The companion factories fill both.
 * The flags survive recreation through the saved-state bundle, and onCreateDialog inflates the
 * layout and wires the buttons. A click reports to the parent fragment if it implements
 * DialogActionListener, then dismisses the dialog; onStart fixes the window width once the dialog
 * exists.
 */
package unnamed

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import ru.sytetor.android.R

class AlertDialogFragment(
    private var showPositiveButton: Boolean,
    private var showNegativeButton: Boolean,
) : DialogFragment() {

    /**
     * The no-arg form lets the framework recreate the fragment; the flags then start false and are
     * restored in onCreate from the saved state.
     */
    constructor() : this(false, false)

    /**
     * Implemented by the parent fragment, not the activity; the positive callback receives this
     * fragment's tag, so one parent can tell several dialogs apart.
     */
    interface DialogActionListener {
        fun onPositiveButtonClicked(tag: String)
        fun onNegativeButtonClicked()
    }

    private fun handlePositiveClick(view: View) {
        val action = parentFragment as? DialogActionListener
        if (action != null) {
            // Kotlin's toString on a null tag yields the text "null" rather than throwing.
            action.onPositiveButtonClicked(tag.toString())
        }
        // Dismisses whether or not a listener was found, so a click always closes the dialog.
        dismiss()
    }

    private fun handleNegativeClick(view: View) {
        val action = parentFragment as? DialogActionListener
        if (action != null) {
            action.onNegativeButtonClicked()
        }
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Current flag values serve as defaults, so a bundle without these keys keeps the
        // constructor values.
        if (savedInstanceState != null) {
            showPositiveButton = savedInstanceState.getBoolean(KEY_SHOW_POSITIVE, showPositiveButton)
            showNegativeButton = savedInstanceState.getBoolean(KEY_SHOW_NEGATIVE, showNegativeButton)
        }
        setStyle(STYLE_NORMAL, 0)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(KEY_SHOW_POSITIVE, showPositiveButton)
        outState.putBoolean(KEY_SHOW_NEGATIVE, showNegativeButton)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val arguments = arguments
        val builder = AlertDialog.Builder(requireActivity())
        val inflater: LayoutInflater = requireActivity().layoutInflater
        val dialogView = inflater.inflate(R.layout.dialog_fragment_alert, null)

        if (arguments != null) {
            // Bundle returns the default for a missing key or a stored null, so a null title or
            // button text from newWithButtons becomes an empty string here.
            val title = arguments.getString(KEY_TITLE, "")
            val message = arguments.getString(KEY_MESSAGE, "")
            val positiveButtonText = arguments.getString(KEY_POSITIVE_BUTTON_TEXT, "")
            val negativeButtonText = arguments.getString(KEY_NEGATIVE_BUTTON_TEXT, "")

            val titleView = dialogView.findViewById<TextView>(R.id.title)!!
            titleView.text = title

            val messageView = dialogView.findViewById<TextView>(R.id.message)!!
            // A blank message leaves the layout's own text; otherwise the UiUtils.fromHtml result
            // is wrapped in a SpannableStringBuilder.
            if (!message.isNullOrBlank()) {
                val formattedBody = UiUtils.fromHtml(message)
                messageView.text = SpannableStringBuilder(formattedBody)
            }

            if (title.isNullOrBlank()) {
                titleView.visibility = View.GONE
            }

            // A button appears only when its flag is set and its label is non-empty;
            // newWithButtons with a null cancel text therefore shows no negative button.
            if (!positiveButtonText.isNullOrEmpty() && showPositiveButton) {
                val positiveButton = dialogView.findViewById<Button>(R.id.positive_button)!!
                positiveButton.text = positiveButtonText
                positiveButton.visibility = View.VISIBLE
                positiveButton.setOnClickListener { handlePositiveClick(it) }
            }

            if (!negativeButtonText.isNullOrEmpty() && showNegativeButton) {
                val negativeButton = dialogView.findViewById<Button>(R.id.negative_button)!!
                negativeButton.visibility = View.VISIBLE
                negativeButton.text = negativeButtonText
                negativeButton.setOnClickListener { handleNegativeClick(it) }
            }
        }

        builder.setView(dialogView)
        val dialog = builder.create()
        val window = dialog.window!!
        // Transparent window background, so only the inflated layout draws around the content.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    /**
     * Width is applied here, after the dialog exists, using UiUtils.dpToPx with 290, while height
     * wraps the content.
     */
    override fun onStart() {
        super.onStart()
        if (dialog != null) {
            val window = dialog!!.window!!
            window.setLayout(
                UiUtils.dpToPx(requireContext(), 290),
                WindowManager.LayoutParams.WRAP_CONTENT
            )
        }
    }

    companion object {
        private const val KEY_TITLE = "TITLE"
        private const val KEY_MESSAGE = "MESSAGE"
        private const val KEY_POSITIVE_BUTTON_TEXT = "POSITIVE_TEXT"
        private const val KEY_NEGATIVE_BUTTON_TEXT = "NEGATIVE_TEXT"
        private const val KEY_SHOW_POSITIVE = "SHOW_POSITIVE"
        private const val KEY_SHOW_NEGATIVE = "SHOW_NEGATIVE"

        fun newPositiveOnly(
            title: String,
            message: String,
            positiveButtonText: String,
        ): AlertDialogFragment {
            val fragment = AlertDialogFragment(true, false)
            val bundle = Bundle()
            bundle.putString(KEY_TITLE, title)
            bundle.putString(KEY_MESSAGE, message)
            bundle.putString(KEY_POSITIVE_BUTTON_TEXT, positiveButtonText)
            fragment.arguments = bundle
            return fragment
        }

        fun newWithButtons(
            title: String?,
            message: String,
            applyButtonText: String?,
            cancelButtonText: String?,
        ): AlertDialogFragment {
            val fragment = AlertDialogFragment(true, true)
            val bundle = Bundle()
            bundle.putString(KEY_TITLE, title)
            bundle.putString(KEY_MESSAGE, message)
            bundle.putString(KEY_POSITIVE_BUTTON_TEXT, applyButtonText)
            bundle.putString(KEY_NEGATIVE_BUTTON_TEXT, cancelButtonText)
            fragment.arguments = bundle
            return fragment
        }
    }
}

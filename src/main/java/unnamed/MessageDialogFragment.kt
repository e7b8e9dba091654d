/*
 * Builds a dialog from a custom layout and fills it from the fragment's arguments: a title, a
 * message and up to two buttons. Each button is made visible only when its text argument allows
 * it. Back presses and outside touches cannot cancel the dialog. The window background is
 * transparent, and onStart fixes the width to 280 dp.
 */
package unnamed

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import inc.tiptoppay.sdk.R

class MessageDialogFragment : DialogFragment() {

    private fun onPositiveClick(view: View) {
        javaClass
    }

    private fun onNegativeClick(view: View) {
        javaClass
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A theme of 0 leaves the choice to the default for STYLE_NORMAL.
        setStyle(STYLE_NORMAL, 0)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val args = arguments

        val builder = AlertDialog.Builder(requireActivity())
        val inflater = requireActivity().layoutInflater

        // With a null parent the root's own layout params are not applied, so onStart sizes the
        // window instead.
        val settingsView = inflater.inflate(R.layout.fragment_dialog, null)

        // Without arguments the layout stays as inflated, with its texts and button visibility
        // unchanged.
        if (args != null) {

            val title = args.getString("TITLE", null)
            val message = args.getString("MESSAGE", null)
            val positiveText = args.getString("POSITIVE_TEXT", null)
            val negativeText = args.getString(negativeTextKey, null)
            settingsView.findViewById<TextView>(R.id.title)!!.text = title

            settingsView.findViewById<TextView>(R.id.message)!!.text = message

            // The positive button needs a non-null, non-empty text; the negative one below only
            // needs non-null, so an empty string shows it with a blank label.
            if (positiveText == null || positiveText.isEmpty()) {
            } else {
                val positive = settingsView.findViewById<Button>(R.id.positive)!!
                positive.text = positiveText
                positive.visibility = View.VISIBLE
                positive.setOnClickListener { v -> onPositiveClick(v) }
            }

            if (negativeText != null) {
                val negative = settingsView.findViewById<Button>(R.id.negative)!!
                negative.visibility = View.VISIBLE
                negative.text = negativeText
                negative.setOnClickListener { v -> this@MessageDialogFragment.onNegativeClick(v) }
            }

        }
        builder.setView(settingsView)
        val dialog = builder.create()
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        // A fully transparent window background leaves only what the inflated layout draws.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(0x00000000))
        return dialog
    }

    override fun onStart() {
        super.onStart()
        // The dialog can be null, for example when the fragment is not shown as a dialog, so the
        // size is set only when one exists.
        val dialog = dialog
        if (dialog != null) {
            dialog
                .window!!
                .setLayout(
                    UiUtils.dpToPx(requireContext(), 280),
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
        }
    }

    companion object {

        /**
         * Only the negative-text key is a constant; the other three keys are literals in
         * onCreateDialog.
         */
        private const val negativeTextKey = "NEGATIVE_TEXT"
    }
}

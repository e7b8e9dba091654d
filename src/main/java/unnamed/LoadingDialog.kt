package unnamed

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf

/** A dialog with a title and a text that comes later (updateData), e.g. a document loaded from the server. */
class LoadingDialog : BaseDialog() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(requireArguments().getString(TITLE))
            .setMessage(requireArguments().getString(MESSAGE))
            .create()

    fun updateData(data: String) {
        requireArguments().putString(MESSAGE, data)
        (dialog as AlertDialog?)?.setMessage(data)
    }

    companion object {
        private const val TITLE = "title"
        private const val MESSAGE = "message"

        fun newInstance(title: String, message: String) = LoadingDialog().apply {
            arguments = bundleOf(TITLE to title, MESSAGE to message)
        }
    }
}

package unnamed

import androidx.fragment.app.FragmentManager

/**
 * Shows a screen's blocking progress dialog (ProgressDialogFragment) in its child fragment
 * manager, and the dialog with its alert panel for the error state; clearing either state closes
 * the dialog. Attached while the screen is started; detaching removes the dialog.
 */
class LoadingHelper(private val fragmentManager: FragmentManager) {

    private var attached = false
    private var dialog: ProgressDialogFragment? = null
    private var errorShown = false

    fun attach() {
        attached = true
        dialog = fragmentManager.findFragmentByTag(TAG) as? ProgressDialogFragment
    }

    fun detach() {
        showProgress(false)
        attached = false
    }

    fun showProgress(progress: Boolean) {
        if (!attached || fragmentManager.isStateSaved) return
        if (progress) {
            if (dialog == null) {
                val fragment = ProgressDialogFragment()
                fragment.showNow(fragmentManager, TAG)
                dialog = fragment
                fragment.setAlertVisible(errorShown)
            }
        } else {
            dialog?.dismissAllowingStateLoss()
            dialog = null
        }
    }

    fun showError(error: Boolean) {
        errorShown = error
        showProgress(error)
        dialog?.setAlertVisible(error)
    }

    private companion object {
        const val TAG = "LoadingHelper.progress"
    }
}

package unnamed

import androidx.fragment.app.DialogFragment

/** The legacy screens' dialogs. */
abstract class BaseDialog : DialogFragment()

package unnamed

import android.text.Editable

/** This text as an Editable, for the checks that take one (UiUtils.matchesPattern). */
fun String.toEditable(): Editable = Editable.Factory.getInstance().newEditable(this)

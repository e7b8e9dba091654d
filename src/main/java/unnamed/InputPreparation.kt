package unnamed

import android.widget.EditText

/**
 * Readies a text field for typing: it takes the focus and the keyboard is shown for it.
 */
fun EditText.prepareInput() {
    requestFocus()
    showKeyboard()
}

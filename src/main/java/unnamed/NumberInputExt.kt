package unnamed

import android.widget.EditText

/** Puts the caret after the last character. */
fun EditText.cursorToEnd() {
    setSelection(text.length)
}

/** The station number as the number field shows it: as it is, like the app's number screen sets it. */
fun formatCode(code: String): String = code

package unnamed

import android.text.InputFilter
import android.widget.EditText

/** Small helpers on views. */
object ViewUtils {
    /** Adds a filter after the field's own (maxLength and the like stay). */
    @JvmStatic
    fun addInputFilter(editText: EditText, filter: InputFilter) {
        editText.filters = editText.filters + filter
    }
}

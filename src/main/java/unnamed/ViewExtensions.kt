package unnamed

import android.text.InputFilter
import android.text.Spanned
import android.view.View
import android.widget.EditText

/** Shows the view, or takes it out of the layout. */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/** Makes [filter] the field's only input filter (an InputFilter's arguments, its result). */
fun EditText.setInputFilter(filter: (CharSequence, Int, Int, Spanned, Int, Int) -> CharSequence?) {
    filters = arrayOf(InputFilter { source, start, end, dest, dstart, dend -> filter(source, start, end, dest, dstart, dend) })
}

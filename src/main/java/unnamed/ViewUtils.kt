package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.InputFilter
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.core.widget.doAfterTextChanged

/** Small helpers on views. */
object ViewUtils {
    /** Adds a filter after the field's own (maxLength and the like stay). */
    @JvmStatic
    fun addInputFilter(editText: EditText, filter: InputFilter) {
        editText.filters = editText.filters + filter
    }

    @JvmStatic
    fun getDrawable(context: Context, drawableRes: Int): Drawable? = ContextCompat.getDrawable(context, drawableRes)

    /** Calls onChanged with the field's text after each change. */
    @JvmStatic
    fun onTextChanged(editText: EditText, onChanged: (String) -> Unit) {
        editText.doAfterTextChanged { onChanged(it?.toString().orEmpty()) }
    }

    /** Hides the view until the screen's state says to show it. */
    @JvmStatic
    fun prepare(view: android.view.View) {
        view.visibility = android.view.View.GONE
    }
}

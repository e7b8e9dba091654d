package unnamed

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

object WindowUtils {
    /**
     * Called when a screen leaves its window: closes the soft keyboard that a field of that
     * screen may have opened.
     */
    @JvmStatic
    fun release(decorView: View) {
        val imm = decorView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(decorView.windowToken, 0)
    }
}

/*
 * Extension helpers hide, show and detect the soft keyboard. On Android 11 (R) and newer they use
 * the window insets API; on older versions they use InputMethodManager and a visible-frame
 * measurement. The KeyboardUtils object forwards to the extensions for callers that need
 * static-style calls.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowInsets
import android.view.inputmethod.InputMethodManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

fun View?.hideKeyboard() {
    if (this == null) {
        return
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val controller = ViewCompat.getWindowInsetsController(this)
        controller?.hide(WindowInsetsCompat.Type.ime())
    } else {
        val inputMethodManager = this.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Flag 0 asks for the keyboard to be hidden however it was shown.
        inputMethodManager.hideSoftInputFromWindow(this.windowToken, 0)
    }
    // Focus is cleared after hiding so the focused view does not stay active for input.
    this.clearFocus()
}

fun Activity.isKeyboardVisible(rootLayout: View): Boolean {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val rootInsets = rootLayout.rootWindowInsets
        // Insets are null while the view is detached, which counts as not visible.
        rootInsets?.isVisible(WindowInsets.Type.ime()) ?: false
    } else {
        val rect = Rect()
        rootLayout.getWindowVisibleDisplayFrame(rect)

        val screenHeight = DisplayMetrics().apply {
            windowManager.defaultDisplay.getMetrics(this)
        }.heightPixels

        // Below R, the keyboard is taken as open when the visible frame is more than 50 dp shorter
        // than the display; e.g. a 2000 px display with a 1200 px frame differs by 800 px.
        screenHeight - rect.height() > DimensUtils.dpToPx(50)
    }
}

fun View?.showKeyboard() {
    if (this != null) {
        // post runs the show after the current message, once the view has had a chance to attach.
        post {
            showKeyboardCompat(this)
        }
    }
}

private fun showKeyboardCompat(view: View) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val controller = view.windowInsetsController
        controller?.show(WindowInsets.Type.ime())
    } else {
        // Before R, the view takes focus first, and the toggle is posted again so it runs after
        // focus settles.
        view.requestFocus()
        view.post {
            view.toggleSoftInput()
        }
    }
}

private fun View.toggleSoftInput() {
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // This toggles, so it hides a keyboard that is already showing.
    inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
}

/** The keyboard calls above, as the legacy password screens call them. */
object KeyboardUtils {
    fun showKeyboard(view: View?) = view.showKeyboard()

    fun hideKeyboard(view: View?) = view.hideKeyboard()
}

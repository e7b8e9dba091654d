/*
 * Runs the given callback when the back key is released while this view has key focus, and
 * consumes that release.
 */
package sid.sdk.ui.utils.extensions

import android.annotation.SuppressLint
import android.view.KeyEvent
import android.view.View

@SuppressLint("ClickableViewAccessibility")
fun View.setOnBackPressListener(listener: () -> Unit) {
    setOnKeyListener { v, keyCode, event ->
        if (keyCode == KeyEvent.KEYCODE_BACK && event != null && event.action == KeyEvent.ACTION_UP) {
            listener()
            // Only the key-up is consumed, so the matching key-down and all other keys still reach
            // the view's default handling.
            true
        } else {
            false
        }
    }
}

/*
 * On every layout pass of rootView, asks the activity whether the keyboard is visible and calls
 * back only when that changes. The layout listener is removed when the fragment's view lifecycle
 * is destroyed.
 */
package ru.sytetor.android.utils

import android.view.View
import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import unnamed.isKeyboardVisible

/** Tells the callback when the soft keyboard shows or hides over the fragment's view, while that view lives. */
class KeyboardEventListener(
    private val fragment: Fragment,
    private val rootView: View,
    private val callback: (isVisible: Boolean) -> Unit
) : ViewTreeObserver.OnGlobalLayoutListener, DefaultLifecycleObserver {
    /**
     * Stays null until the first check, so the first result is always reported.
     */
    private var visible: Boolean? = null

    init {
        rootView.viewTreeObserver.addOnGlobalLayoutListener(this)
        // The listener must be built while the fragment has a view, because viewLifecycleOwner
        // throws otherwise.
        fragment.viewLifecycleOwner.lifecycle.addObserver(this)
    }

    override fun onGlobalLayout() {
        val isVisible = fragment.activity?.isKeyboardVisible(rootView) ?: return
        if (isVisible != visible) {
            visible = isVisible
            callback(isVisible)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        rootView.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }
}

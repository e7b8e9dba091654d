/*
 * Keeps a callback that fires on the first intercepted touch and is then dropped, so each
 * setOneExecutionTouchListener call fires at most once. hasListener shows whether one is pending,
 * and clearListener discards it without running it.
 */
package ru.sytetor.android.view.code

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Выполняет назначенный обработчик один раз при первом перехваченном касании
 */
class OneExecutionTouchConstraintLayout @JvmOverloads constructor(context: Context,
                                                       attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr) {

    private var oneExecutionListener: (() -> Unit)? = null

    fun clearListener() {
        oneExecutionListener = null
    }

    fun hasListener() = oneExecutionListener != null

    /**
     * The field is nulled on every intercept, even when no listener was set. The super result is
     * returned, so touches still reach children normally.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        val listener = oneExecutionListener
        listener?.invoke()
        oneExecutionListener = null
        return super.onInterceptTouchEvent(ev)
    }

    fun setOneExecutionTouchListener(onOneExecutionListener: () -> Unit) {
        this.oneExecutionListener = onOneExecutionListener
    }
}

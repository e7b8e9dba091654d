package ru.sytetor.android.view.indicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * A pager's page indicator: one dot a page, in a row, the current page's dot stretched to a bar
 * and filled, the others pale.
 */
class StretchVPIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val dotSize = 8 * resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()
    private var count = 0
    private var margin = 0
    private var current = 0

    fun setCountItems(count: Int) {
        this.count = count
        requestLayout()
    }

    fun setMarginItems(margin: Int) {
        this.margin = margin
        requestLayout()
    }

    fun setCurrentItem(position: Int) {
        current = position
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The current dot is twice as wide as the others.
        val width = if (count > 0) (count + 1) * dotSize + (count - 1) * margin else 0f
        setMeasuredDimension(resolveSize(width.toInt(), widthMeasureSpec), resolveSize(dotSize.toInt(), heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        var left = 0f
        for (i in 0 until count) {
            val width = if (i == current) 2 * dotSize else dotSize
            paint.color = if (i == current) Color.WHITE else Color.GRAY
            rect.set(left, 0f, left + width, dotSize)
            canvas.drawRoundRect(rect, dotSize / 2, dotSize / 2, paint)
            left += width + margin
        }
    }
}

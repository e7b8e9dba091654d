package ru.sytetor.android.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Shader
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

class TripleGradientTextView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0) :
    AppCompatTextView(context, attributeSet, defStyle) {

    private lateinit var gradient: LinearGradient
    private var gradientWidth = -1f
    private val colors: IntArray = intArrayOf(-0xff48, -0x9b5e01, -0xff9901)
    private val positions: FloatArray = floatArrayOf(0f, 0.5f, 1f)

    private val matrix = Matrix()

    init {
        // Keeps onDraw running so the shader is set before every text draw.
        setWillNotDraw(false)
    }

    // Offset that centers the text-wide gradient within the view
    private fun getGradientTranslation(): Float {
        val measureText = paint.measureText(text.toString())
        return ((width - measureText) / 2f)
    }

    override fun onDraw(canvas: Canvas) {
        // Built on first draw and rebuilt whenever the measured text width changes, spanning 0 to
        // that width; CLAMP holds the end colors past it.
        val measureText = paint.measureText(text.toString())
        if (!::gradient.isInitialized || measureText != gradientWidth) {
            gradientWidth = measureText
            gradient = LinearGradient(
                0f, 0f, measureText, 0f,
                colors, positions, Shader.TileMode.CLAMP
            )
        }
        // Re-centered every draw, e.g. width 300 and text 200 place the gradient at 50..250.
        matrix.setTranslate(getGradientTranslation(), 0f)
        gradient.setLocalMatrix(matrix)
        paint.shader = gradient
        super.onDraw(canvas)
    }
}

/*
 * Paints a soft shadow around a rounded rectangle. Four edge strips are shaded by a linear
 * gradient, four quarter-circle corners by a radial gradient, and solid bands fill the area
 * between them. Each draw call first replaces the shadow, outline and spread fields, then rebuilds
 * both shaders. All the derived getters therefore read the layer passed to the latest draw. Corner
 * stops are remapped onto the larger corner radius, while edges use the layer's stops unchanged.
 * All drawing happens inside one save that applies the layer's offset and scale.
 */
package ru.sytetor.android.view.bz_shadow

import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RadialGradient
import android.graphics.RectF
import android.graphics.Shader

class ShadowRenderer {
    private var spread = 0f
    private var shadow: BzShadow = BzShadow.DEFAULT
    /**
     * This initializer reads shadow, so shadow must be declared above it; the result is rebuilt on
     * every draw anyway.
     */
    private var gradientParams: GradientParams = buildGradientParams()

    private var outline = RectF()
    private val cornerPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val edgePaint: Paint = Paint(cornerPaint).apply { isAntiAlias = true }
    private val fillPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }

    /**
     * The distance from a corner's center to where its shadow fully fades; for example, a spread
     * of 4 and a radius of 16 give 20.
     */
    private val outerRadius
        get() = spread + radius

    private val halfBlurRadius
        get() = (radius / 2).toFloat()

    private val argbColor
        get() = shadow.argbColor

    private val radius
        get() = shadow.radius

    private val gradientParamsStore
        get() = shadow.linearGradientParams

    // Maps gradient stops onto the corner radius, starting half a blur radius inside the spread
    private fun getBlurRatios(positions: List<Float>): List<Float> {
        // With a radius of 16 and a spread of 4 (half blur 8, outer 20), position 0 maps to (0 −
        // 4) / 20 = −0.2 and position 1 maps to (24 − 4) / 20 = 1. Position 1 always lands exactly
        // at outerRadius.
        return positions.map { position ->
            val point = position * (radius + halfBlurRadius) + (spread - halfBlurRadius)
            point / outerRadius
        }
    }

    private fun buildGradientParams(): GradientParams {
        val points = gradientParamsStore.positions
        val ratios = getBlurRatios(points.toList())

        // Keeps each stop's multiplier and replaces only its position with the remapped ratio.
        val res = gradientParamsStore.multipliers.mapIndexed { index, gradientPointAndColorMultiplier ->
            return@mapIndexed gradientPointAndColorMultiplier.copy(ratios[index], gradientPointAndColorMultiplier.colorMultiplier)
        }

        return GradientParams(res)
    }

    /**
     * Fills a pie-slice wedge centered at (dx, dy). corner picks a start angle of 0, 90, 180 or
     * 270 degrees; with y pointing down, these sweep the bottom-right, bottom-left, top-left and
     * top-right quarters in turn.
     */
    private fun drawCorner(canvas: Canvas, paint: Paint, path: Path, dx: Float, dy: Float, radius: Float, corner: Int) {
        val canvasCount = canvas.save()
        canvas.translate(dx, dy)
        path.reset()
        path.arcTo(-radius, -radius, radius, radius, (corner * 90).toFloat(), 90f, false)
        path.lineTo(0f, 0f)
        path.close()
        canvas.drawPath(path, paint)
        canvas.restoreToCount(canvasCount)
    }

    private fun drawEdge(canvas: Canvas, paint: Paint, f: RectF, dx: Float, dy: Float, rotate: Int) {
        // Skips strips less than a pixel wide or tall after truncation; for example, a left of 0.2
        // and a right of 0.9 both truncate to 0.
        if (isDegenerate(f)) {
            return
        }

        val restoreCount = canvas.save()
        canvas.translate(dx, dy)
        // Rotating by rotate × 90 degrees about the anchor turns the same vertical strip into the
        // strip for each side.
        canvas.rotate((rotate * 90).toFloat())
        canvas.drawRect(f, paint)
        canvas.restoreToCount(restoreCount)
    }

    private fun isDegenerate(f: RectF) = f.left.toInt() >= f.right.toInt() || f.top.toInt() >= f.bottom.toInt()

    private fun saveWithScale(canvas: Canvas, dx: Float, dy: Float, scaleX: Float, scaleY: Float): Int {
        val canvasCount = canvas.save()
        val translate = Matrix()
        translate.setTranslate(dx, dy)
        val scale = Matrix()
        // The scale pivots on the canvas center and postConcat applies it after the offset, so the
        // shadow is shifted first and then scaled about the middle.
        scale.postScale(scaleX, scaleY, canvas.width / 2f, canvas.height / 2f)
        translate.postConcat(scale)
        canvas.concat(translate)
        return canvasCount
    }

    private fun updateShaders() {
        gradientParams = buildGradientParams()
        val endCornerRadius = outerRadius

        // Centered at the origin, so drawCorner's translate puts it at each corner's center. It
        // ends at outerRadius, where the remapped last stop sits.
        cornerPaint.shader = RadialGradient(
            0f,
            0f,
            endCornerRadius,
            gradientParams.buildColors(argbColor),
            gradientParams.positions,
            Shader.TileMode.CLAMP
        )

        val startEdgeX = halfBlurRadius
        // Runs from halfBlurRadius to −radius, matching the strip's x range in drawEdge, so the
        // strip is at full stop-0 alpha inside and fades to the last stop at −radius.
        val endEdgeX = -radius

        edgePaint.shader = LinearGradient(
            startEdgeX,
            0f,
            endEdgeX,
            0f,
            gradientParamsStore.buildColors(argbColor),
            gradientParamsStore.positions,
            Shader.TileMode.CLAMP
        )
    }

    fun draw(canvas: Canvas, outline: RectF, spread: Float, shadow: BzShadow) {
        this.shadow = shadow
        this.outline = outline
        this.spread = spread
        // The solid bands use the unfaded layer color.
        fillPaint.color = shadow.argbColor

        // Must follow the three assignments above, because the shaders read radius, spread and
        // color through those fields.
        updateShaders()

        val rotateCanvasCount = saveWithScale(canvas, shadow.dX, shadow.dY, shadow.scaleShadowX, shadow.scaleShadowY)
        val path = Path()

        // innerBounds is the outline inset by spread; its corners are the corner centers and the
        // anchors for the edge strips.
        val innerBounds = RectF(outline)
        innerBounds.inset(spread, spread)

        // Vertical edges
        val temp = RectF()
        // Each strip spans −radius to halfBlurRadius across and the inner height along, matching
        // the edge shader's x range.
        temp.set(-radius, 0f, halfBlurRadius, innerBounds.height())
        drawEdge(canvas, edgePaint, temp, outline.left, innerBounds.top, 0)
        // Rotated 180 degrees and anchored at the bottom right, this strip extends upward along
        // the right side.
        drawEdge(canvas, edgePaint, temp, outline.right, innerBounds.bottom, 2)
        canvas.drawRect(halfBlurRadius, spread, outline.right - halfBlurRadius, innerBounds.bottom, fillPaint)

        // Horizontal edges
        temp.set(-radius, 0f, halfBlurRadius, innerBounds.width())
        drawEdge(canvas, edgePaint, temp, innerBounds.right, outline.top, 1)
        drawEdge(canvas, edgePaint, temp, spread, outline.bottom, 3)
        canvas.drawRect(
            spread,
            halfBlurRadius,
            outline.right - spread,
            halfBlurRadius + spread - halfBlurRadius,
            fillPaint
        )
        canvas.drawRect(
            spread,
            spread + innerBounds.height(),
            outline.right - spread,
            outline.bottom - halfBlurRadius,
            fillPaint
        )

        // Rounded corners, one quarter arc each
        drawCorner(canvas, cornerPaint, path, innerBounds.right, innerBounds.bottom, outerRadius, 0)
        drawCorner(canvas, cornerPaint, path, innerBounds.left, innerBounds.bottom, outerRadius, 1)
        drawCorner(canvas, cornerPaint, path, innerBounds.left, innerBounds.top, outerRadius, 2)
        drawCorner(canvas, cornerPaint, path, innerBounds.right, innerBounds.top, outerRadius, 3)
        // Restores the save made by saveWithScale, undoing the layer's offset and scale.
        canvas.restoreToCount(rotateCanvasCount)
    }
}

/*
 * Backs a Compose graphics layer with a device render node picked by API level, turning layer
 * properties into node properties and drawing content through a recorded display list or directly
 * on a software canvas. updateLayerProperties applies only properties whose bits are marked
 * mutated, rebuilds the outline, then either invalidates (forcing a re-record in
 * updateDisplayList) or just reports a change. The dirty flag is shared with the owner view
 * through setInvalidated, and the matrix cache is reset whenever transform, position or size
 * changes.
 */
package unnamed

import android.graphics.Matrix
import android.os.Build
import androidx.compose.ui.geometry.MutableRect
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.ReusableGraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection

/**
 * Implementation of the [RenderLayer] interface backed by a [DeviceRenderNode]:
 * [RenderNodeApi29] on Android Q+ and [RenderNodeApi23] below it.
 */
internal class RenderNodeLayer(
    private val ownerView: AndroidComposeView,
    drawBlock: ((Canvas) -> Unit)?,
    onInvalidate: (() -> Unit)?
) : RenderLayer {
    /**
     * Once set by destroy, invalidate does nothing until reuseLayer clears it.
     */
    private var isDestroyed = false
    /**
     * Mirrors what the owner view was last told through notifyLayerIsDirty; only setInvalidated
     * changes it.
     */
    private var isInvalidated = false
    private var drawBlock: ((Canvas) -> Unit)? = drawBlock
    private var onInvalidate: (() -> Unit)? = onInvalidate
    /**
     * True when the last hardware draw enabled Z ordering because elevation was above zero;
     * reuseLayer resets it.
     */
    private var isClipped = false
    /**
     * Created on the first software draw with alpha below 1 and reused afterwards.
     */
    private var layerPaint: Paint? = null
    private val renderNode: DeviceRenderNode =
        (if (Build.VERSION.SDK_INT >= 29) RenderNodeApi29(ownerView)
        else RenderNodeApi23(ownerView)).also {
            it.setHasOverlappingRendering(true)
            it.clipToBounds = false
        }

    private val outlineResolver = OutlineResolver(ownerView.density)
    /**
     * Caches the node's matrix and its inverse, filled through SetMatrix, until invalidate is
     * called.
     */
    private val matrixCache = TransformMatrixCache(SetMatrix)
    private val canvasHolder = CanvasHolder()
    private var transformOrigin = TransformOrigin.Center
    /**
     * Bits from the previous update, OR-ed into the next one so each changed property is applied
     * in two consecutive updates.
     */
    private var mutatedFields: Int = 0

    override fun mapBounds(rect: MutableRect, inverse: Boolean) {
        if (inverse) {
            val inverseMatrix = matrixCache.computeInverseMatrixValues(renderNode)
            // With no invertible matrix the rect collapses to empty.
            if (inverseMatrix == null) {
                rect.set(0f, 0f, 0f, 0f)
            } else {
                inverseMatrix.map(rect)
            }
        } else {
            matrixCache.computeMatrixValues(renderNode).map(rect)
        }
    }

    override fun reuseLayer(drawBlock: (Canvas) -> Unit, onInvalidate: () -> Unit) {
        // Clears the dirty state with the owner so a recycled layer starts clean, with default
        // pivot and no Z clipping.
        setInvalidated(false)
        isDestroyed = false
        isClipped = false
        transformOrigin = TransformOrigin.Center
        this.drawBlock = drawBlock
        this.onInvalidate = onInvalidate
    }

    override fun isInLayer(position: Offset): Boolean {
        val x = position.x
        val y = position.y
        // Positions are layer-local: for width 100, x = 99.9 is inside and x = 100 is not; with no
        // clipping every point counts as inside.
        if (renderNode.clipToBounds) {
            return x >= 0 && x < renderNode.width &&
                y >= 0 && y < renderNode.height
        } else if (renderNode.clipToOutline) {
            return outlineResolver.isInOutline(position)
        }
        return true
    }

    override fun updateLayerProperties(
        scope: ReusableGraphicsLayerScope,
        layoutDirection: LayoutDirection,
        density: Density
    ) {
        // Each bit marks a scope property that may have changed since the last update
        val mutatedFields = scope.mutatedFields or this.mutatedFields
        // Stored because resize also needs the origin to recompute the pivot.
        if ((mutatedFields and 0x1000) != 0) {
            this.transformOrigin = scope.transformOrigin
        }
        // Captured before the outline update so the check below can detect a switch between node
        // clipping and path clipping.
        val wasClippingManually =
            renderNode.clipToOutline && !outlineResolver.isRect

        if ((mutatedFields and 0x1) != 0) renderNode.scaleX = scope.scaleX
        if ((mutatedFields and 0x2) != 0) renderNode.scaleY = scope.scaleY
        if ((mutatedFields and 0x4) != 0) renderNode.alpha = scope.alpha
        if ((mutatedFields and 0x8) != 0) renderNode.translationX = scope.translationX
        if ((mutatedFields and 0x10) != 0) renderNode.translationY = scope.translationY
        if ((mutatedFields and 0x20) != 0) {
            renderNode.elevation = scope.shadowElevation
        }
        if ((mutatedFields and 0x40) != 0) {
            renderNode.ambientShadowColor = scope.ambientShadowColor.toArgb()
        }
        if ((mutatedFields and 0x80) != 0) {
            renderNode.spotShadowColor = scope.spotShadowColor.toArgb()
        }
        if ((mutatedFields and 0x400) != 0) renderNode.rotation = scope.rotationZ
        if ((mutatedFields and 0x100) != 0) renderNode.rotationX = scope.rotationX
        if ((mutatedFields and 0x200) != 0) renderNode.rotationY = scope.rotationY
        if ((mutatedFields and 0x800) != 0) {
            renderNode.cameraDistance = scope.cameraDistance
        }
        if ((mutatedFields and 0x1000) != 0) {
            // Pivot is a fraction of the current size, e.g. Center (0.5) on width 200 gives pivotX
            // 100.
            renderNode.pivotX = transformOrigin.pivotFractionX * renderNode.width
            renderNode.pivotY = transformOrigin.pivotFractionY * renderNode.height
        }
        // A rectangle clip uses clipToBounds; any other shape clips through the outline.
        val shouldClip = scope.clip && scope.shape !== RectangleShape

        // Clip or shape changed
        if ((mutatedFields and 0x6000) != 0) {
            renderNode.clipToOutline = shouldClip
            renderNode.clipToBounds = scope.clip && scope.shape === RectangleShape
        }

        if ((mutatedFields and 0x20000) != 0) {
            renderNode.renderEffect = scope.renderEffect
        }

        if ((mutatedFields and 0x8000) != 0) {
            renderNode.compositingStrategy = scope.compositingStrategy
        }

        val outlineChanged = outlineResolver.update(
            scope.shape,
            scope.alpha,
            shouldClip,
            scope.shadowElevation,
            layoutDirection,
            density
        )
        // The outline is pushed to the node only when the resolver reports it rebuilt.
        if (outlineResolver.cacheIsDirty) {
            renderNode.setOutline(outlineResolver.outline)
        }

        // The clip path is baked into the recording, so toggling manual clipping or changing its
        // outline needs a re-record via invalidate; otherwise the owner only learns of the
        // property change.
        val isClippingManually = shouldClip && !outlineResolver.isRect
        if (wasClippingManually != isClippingManually || isClippingManually && outlineChanged) {
            invalidate()
        } else {
            onLayerChanged()
        }

        // If the last draw ran without Z ordering and the layer now has elevation, onInvalidate
        // asks for another draw.
        if (!isClipped && renderNode.elevation > 0) {
            onInvalidate?.invoke()
        }

        // Fields that affect the transformation matrix
        if ((mutatedFields and 0x1f1b) != 0) {
            matrixCache.invalidate()
        }
        // Keeps only this update's bits, so a property stays marked for exactly one more update.
        this.mutatedFields = scope.mutatedFields
    }

    // Clips the canvas to the outline when drawing without hardware acceleration
    private fun Canvas.drawOutline() {
        if (renderNode.clipToOutline || renderNode.clipToBounds) {
            outlineResolver.clipToOutline(this)
        }
    }

    private fun setInvalidated(invalidated: Boolean) {
        // Owner is notified only on transitions, so repeated calls with the same value do nothing.
        if (invalidated != isInvalidated) {
            isInvalidated = invalidated
            ownerView.notifyLayerIsDirty(this, invalidated)
        }
    }

    // Lets the owner view pick up a layer change that needs no re-recording
    private fun onLayerChanged() {
        RenderLayerHelper.onLayerChanged(ownerView)
    }

    override fun updateDisplayList() {
        // Re-records only when invalidated or when the node lost its display list; without a draw
        // block nothing is recorded but the flag is still cleared.
        if (isInvalidated || !renderNode.isValid) {
            // Clip manually only when the outline cannot be clipped by the node itself
            val clipRenderNode = renderNode.clipToOutline && !outlineResolver.isRect
            val outlinePath = if (clipRenderNode) outlineResolver.clipPath else null
            drawBlock?.let { block -> renderNode.record(canvasHolder, outlinePath, block) }
            setInvalidated(false)
        }
    }

    override fun mapOffset(point: Offset, inverse: Boolean): Offset {
        return if (inverse) {
            // A non-invertible matrix maps every point to Offset.Infinite.
            matrixCache.computeInverseMatrixValues(renderNode)?.map(point) ?: Offset.Infinite
        } else {
            matrixCache.computeMatrixValues(renderNode).map(point)
        }
    }

    override fun move(position: IntOffset) {
        val left = renderNode.left
        val top = renderNode.top
        val x = position.x
        val y = position.y
        // Moves by the delta, e.g. left 10 to x 25 offsets by 15; an unchanged position skips both
        // the owner notification and the matrix reset.
        if (left != x || top != y) {
            if (left != x) renderNode.offsetLeftAndRight(x - left)
            if (top != y) renderNode.offsetTopAndBottom(y - top)
            onLayerChanged()
            matrixCache.invalidate()
        }
    }

    override fun resize(size: IntSize) {
        val width = size.width
        val height = size.height
        val br = Size(width.toFloat(), height.toFloat())
        renderNode.pivotX = transformOrigin.pivotFractionX * br.width
        renderNode.pivotY = transformOrigin.pivotFractionY * br.height
        // Outline, recording and matrix are refreshed only when setPosition reports a change; the
        // pivot above is updated regardless.
        if (renderNode.setPosition(
                renderNode.left,
                renderNode.top,
                renderNode.left + width,
                renderNode.top + height
            )
        ) {
            outlineResolver.update(br)
            renderNode.setOutline(outlineResolver.outline)
            invalidate()
            matrixCache.invalidate()
        }
    }

    override fun drawLayer(canvas: Canvas) {
        val androidCanvas = canvas.nativeCanvas
        if (androidCanvas.isHardwareAccelerated) {
            updateDisplayList()
            // Z ordering is only enabled while drawing a node that has elevation
            isClipped = renderNode.elevation > 0
            if (isClipped) {
                canvas.enableZ()
            }
            renderNode.drawInto(androidCanvas)
            if (isClipped) {
                canvas.disableZ()
            }
        } else {
            // Software path: replays the draw block with the node's bounds, alpha and matrix
            // applied by hand.
            val left = renderNode.left.toFloat()
            val top = renderNode.top.toFloat()
            val right = renderNode.right.toFloat()
            val bottom = renderNode.bottom.toFloat()
            // Alpha below 1 draws into a saved layer painted with that alpha.
            if (renderNode.alpha < 1) {
                val layerPaint = layerPaint?.also { it.alpha = renderNode.alpha }
                    ?: Paint().also {
                        it.alpha = renderNode.alpha
                        layerPaint = it
                    }
                androidCanvas.saveLayer(left, top, right, bottom, layerPaint.asFrameworkPaint())
            } else {
                canvas.save()
            }
            canvas.translate(left, top)
            canvas.concat(matrixCache.computeMatrixValues(renderNode))
            canvas.drawOutline()
            drawBlock?.invoke(canvas)
            canvas.restore()

            // Drawing directly leaves nothing to re-record, so the dirty state is cleared.
            setInvalidated(false)
        }
    }

    override fun destroy() {
        // Callbacks are dropped and the layer marked destroyed before it is handed back to the
        // owner for recycling.
        if (renderNode.isValid) renderNode.discardDisplayList()
        drawBlock = null
        onInvalidate = null
        isDestroyed = true
        setInvalidated(false)
        ownerView.requestClearInvalidObservations()
        ownerView.recycle(this)
    }

    override fun invalidate() {
        // Calls after destroy or while already dirty are ignored, so the owner view is invalidated
        // once per dirty cycle.
        if (!isInvalidated && !isDestroyed) {
            ownerView.invalidate()
            setInvalidated(true)
        }
    }

    companion object {
        private val SetMatrix: (DeviceRenderNode, Matrix) -> Unit = {
            node, matrix -> node.getMatrix(matrix)
        }
    }
}

/*
 * Backs a drawing layer with a platform RenderNode. Transform, alpha, outline and shadow setters
 * forward straight to the node, while the four bounds are mirrored in fields so that width, height
 * and the edge getters never query the node. setPosition must come before record, because record
 * starts the node's recording at the width and height derived from those fields. record swaps the
 * holder's internal canvas for the node's recording canvas, runs the drawing function, then swaps
 * it back, and drawInto replays the finished node onto a hardware canvas.
 */
package unnamed

import android.annotation.SuppressLint
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Outline
import android.os.Build
import android.view.DisplayListCanvas
import android.view.RenderNode
import android.view.View
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.platform.AndroidComposeView

class RenderNodeLayer2(private val composeView: AndroidComposeView) : RenderLayer {

    /**
     * One of four mirrored edges, all starting at 0; setPosition and the offset methods change
     * them together with the node.
     */
    private var left = 0

    private var top= 0

    private var right = 0

    private var bottom = 0
    /**
     * Cached so that getClipToBounds answers from the field rather than from the node.
     */
    private var clipToBounds = false

    private val renderNode = RenderNode.create("Compose", composeView)

    /**
     * Holds the last value passed to setCompositingStrategy, starting at Auto.
     */
    private var compositingStrategy = CompositingStrategy.Auto

    init {
        // firstInit lives in the companion object and is cleared at the end of this block, so only
        // the first layer constructed runs the probe.
        if(firstInit) {
            // Calls every accessor once so that a missing hidden API fails on the first layer.
            renderNode.scaleX = renderNode.scaleX
            renderNode.scaleY = renderNode.scaleY
            renderNode.translationX = renderNode.translationX
            renderNode.translationY = renderNode.translationY
            renderNode.elevation = renderNode.elevation
            renderNode.rotation = renderNode.rotation
            renderNode.rotationX = renderNode.rotationX
            renderNode.rotationY = renderNode.rotationY
            renderNode.cameraDistance = renderNode.cameraDistance
            renderNode.pivotX = renderNode.pivotX
            renderNode.pivotY = renderNode.pivotY
            renderNode.clipToOutline = renderNode.clipToOutline
            renderNode.setClipToBounds(false)
            renderNode.alpha = renderNode.alpha
            renderNode.isValid
            // Zero bounds here match the initial 0 values of the four mirrored fields.
            renderNode.setLeftTopRightBottom(0, 0, 0, 0)
            renderNode.offsetLeftAndRight(0)
            renderNode.offsetTopAndBottom(0)
            // Shadow colours are touched only on API 28 and above, inside applyApi28Properties.
            applyApi28Properties(renderNode)
            discardDisplayList()
            renderNode.setLayerType(View.LAYER_TYPE_NONE)
            renderNode.setHasOverlappingRendering(renderNode.hasOverlappingRendering())
            firstInit = false
        }
        // isSomethingStatic is a companion flag starting at false; while it is false construction
        // goes on normally.
        if (isSomethingStatic) {
            throw NoClassDefFoundError()
        }
    }

    override fun setPivotX(pivotX: Float) {
        renderNode.pivotX = pivotX
    }

    override fun setPivotY(pivotY: Float) {
        renderNode.pivotY = pivotY
    }

    override fun setClipToBounds(value: Boolean) {
        clipToBounds = value
        renderNode.setClipToBounds(value)
    }

    override fun setCompositingStrategy(value: CompositingStrategy) {
        // Offscreen uses a hardware layer with overlapping rendering; ModulateAlpha uses no layer
        // and declares no overlap; every other value, Auto included, uses no layer with overlap.
        if (value == CompositingStrategy.Offscreen) {
            renderNode.setLayerType(View.LAYER_TYPE_HARDWARE)
            renderNode.setHasOverlappingRendering(true)
        } else if (value == CompositingStrategy.ModulateAlpha) {
            renderNode.setLayerType(View.LAYER_TYPE_NONE)
            renderNode.setHasOverlappingRendering(false)
        } else {
            renderNode.setLayerType(View.LAYER_TYPE_NONE)
            renderNode.setHasOverlappingRendering(true)
        }
        compositingStrategy = value
    }

    /**
     * Computed from the mirrored fields; for example left 10 and right 60 give a width of 50.
     */
    override val width: Int
        get() = right - left
    override val height: Int
        get() = bottom - top

    /**
     * Both horizontal edges move by the same amount, so width is unchanged; offset 5 turns left 10
     * and right 60 into 15 and 65.
     */
    override fun offsetLeftAndRight(offset: Int) {
        left += offset
        right += offset
        renderNode.offsetLeftAndRight(offset)
    }

    /**
     * Same as the horizontal case: top and bottom shift together, so height stays fixed.
     */
    override fun offsetTopAndBottom(offset: Int)  {
        top += offset
        bottom += offset
        renderNode.offsetTopAndBottom(offset)
    }


    @SuppressLint("NewApi")
    private fun applyApi28Properties(node: android.view.RenderNode) {
        if (Build.VERSION.SDK_INT >= 28) {
            Api28Helper.setAmbientShadowColor(node, Api28Helper.getAmbientShadowColor(node))
            Api28Helper.setSpotShadowColor(node, Api28Helper.getSpotShadowColor(node))
        }
    }

    override fun setRotationX(rotationX: Float)  {
        renderNode.rotationX = rotationX
    }

    override fun setRotationY(rotationY: Float) {
            renderNode.rotationY = rotationY
    }
    override fun setRotation(rotation: Float)  {
        renderNode.rotation = rotation
    }

    override fun setScaleX(scaleX: Float) {
        renderNode
            .scaleX = scaleX
    }

    override fun setScaleY(scaleY: Float) {
        renderNode.scaleY = scaleY
    }


    override fun setTranslationX(translationX: Float) {
        renderNode
            .translationX = translationX
    }

    override fun setTranslationY(translationY: Float)  {
        renderNode
            .translationY = translationY
    }

    override fun setCameraDistance(distance: Float)  {
        // The node receives the negated value; a distance of 8 is stored as -8.
        renderNode.cameraDistance = -distance
    }

    override fun setClipToOutline(value: Boolean)  {
        renderNode.clipToOutline = value
    }

    @Suppress("NewApi")
    override fun setAmbientShadowColor(value: Int)  {
        if (Build.VERSION.SDK_INT >= 28) {
            Api28Helper.setAmbientShadowColor(renderNode, value)
        }
    }

    @Suppress("NewApi")
    override fun setSpotShadowColor(value: Int) {
        if (Build.VERSION.SDK_INT >= 28) {
            Api28Helper.setSpotShadowColor(renderNode, value)
        }
    }

    override fun setElevation(elevation: Float)  {
        renderNode.elevation = elevation
    }

    override fun getBottom(): Int {
        return  bottom
    }


    override fun getClipToBounds() : Boolean {
        return clipToBounds
    }

    /**
     * Read from the node itself, unlike getClipToBounds, which returns the cached field.
     */
    override fun getClipToOutline(): Boolean  = renderNode.clipToOutline

    override fun setAlpha(alpha: Float) {
        renderNode.alpha = alpha
    }

    override fun setHasOverlappingRendering(hasOverlappingRendering: Boolean) = renderNode.setHasOverlappingRendering(hasOverlappingRendering)


    override fun setOutline(outline: Outline) {
        renderNode.setOutline(outline)
    }

    override fun isValid(): Boolean {
        return renderNode.isValid
    }

    override fun getTop(): Int {
        return top
    }


    override fun getRight(): Int {
        return right
    }

    override fun getLeft(): Int {
        return  left
    }

    override fun getAlpha(): Float = renderNode.alpha

    /**
     * Updates the mirrored fields before the node, then returns whatever setLeftTopRightBottom
     * reports.
     */
    override fun setPosition(left: Int, top: Int, right: Int, bottom: Int): Boolean {
         setLeft(left)
         setTop(top)
         setRight(right)
         setBottom(bottom)
        return renderNode.setLeftTopRightBottom(left, top, right, bottom)
    }

    override fun getMatrix(matrix: Matrix) {
        renderNode.getMatrix(matrix)
    }

    /**
     * The recording size comes from the mirrored bounds, so a layer still at zero bounds records a
     * 0 by 0 list.
     */
    override fun record(
        canvasHolder: DrawScopeHolder,
        clipShape: ClipShape?,
        function: (ComposeCanvas) -> Unit
    ) {

        val width = width
        val height = height
        val renderNodeCanvas = renderNode.start(width, height)
        // The holder's previous internal canvas is kept so that it can be restored once drawing
        // finishes.
        val deprecatedCanvas = canvasHolder.canvas.internalCanvas
        canvasHolder.canvas.internalCanvas = renderNodeCanvas
        val c = canvasHolder.canvas
        // save and restore wrap the clip only when a clipShape is given, so the clip applies just
        // to this drawing.
        if (clipShape != null) c.save()
        clipShape?.let { c.clipPath(it) }
        function(c)
        if (clipShape != null) c.restore()
        canvasHolder.canvas.internalCanvas = deprecatedCanvas
        // Ending the recording stores what function drew as the node's display list, which
        // drawInto later draws.
        renderNode.end(renderNodeCanvas)
    }

    private fun discardDisplayList() {
        DisplayListHelper.discard(renderNode)
    }



    override fun drawInto(canvas: Canvas) {
        // The cast needs a DisplayListCanvas; any other Canvas throws ClassCastException.
        val hardwareCanvas = canvas as DisplayListCanvas
        hardwareCanvas.drawRenderNode(renderNode)
    }

    override fun discard() {
        discardDisplayList()
    }

    override fun getElevation(): Float {
        return renderNode.elevation
    }

    override fun bindOwner(owner: OwnerScope) {

    }

    /**
     * This and the other three edge setters change only the mirrored field; the node's own bounds
     * follow only through setPosition or the offset methods.
     */
    fun setLeft(left: Int) {
        this.left = left
    }

    fun  setRight(right: Int) {
        this.right = right
    }

    fun setTop(top: Int) {
        this.top = top
    }

    fun setBottom(bottom: Int) {
        this.bottom = bottom
    }

    /**
     * Both flags are shared by every instance; firstInit starts true and is cleared by the first
     * constructor.
     */
    companion object {
        private var isSomethingStatic = false
        private var firstInit = true
    }
}

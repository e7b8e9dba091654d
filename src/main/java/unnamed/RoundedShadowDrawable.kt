package unnamed

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable
import androidx.core.graphics.ColorUtils
import ru.sytetor.android.view.bz_shadow.CustomShadowParams

/**
 * A rounded rectangle's shadow: each layer of the params is drawn as a blurred shadow of the
 * bounds, offset by the layer's dX/dY and scaled around the centre by its scale, in its colour.
 * The rectangle itself is not filled (the view's own background lies over it).
 */
class RoundedShadowDrawable(
    private val cornerRadius: Float,
    private val params: CustomShadowParams,
) : Drawable() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val rect = RectF()
    /** The alpha that setAlpha gives, applied to each layer's shadow colour (the paint itself stays transparent). */
    private var shadowAlpha = 255

    override fun draw(canvas: Canvas) {
        val bounds = bounds
        params.layers.forEach { layer ->
            val halfWidth = bounds.width() * layer.scaleShadowX / 2f
            val halfHeight = bounds.height() * layer.scaleShadowY / 2f
            rect.set(
                bounds.exactCenterX() - halfWidth,
                bounds.exactCenterY() - halfHeight,
                bounds.exactCenterX() + halfWidth,
                bounds.exactCenterY() + halfHeight,
            )
            paint.color = android.graphics.Color.TRANSPARENT
            val color = ColorUtils.setAlphaComponent(layer.argbColor, Color.alpha(layer.argbColor) * shadowAlpha / 255)
            paint.setShadowLayer(layer.radius.coerceAtLeast(0.1f), layer.dX, layer.dY, color)
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)
        }
    }

    override fun setAlpha(alpha: Int) {
        shadowAlpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Drawable")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}

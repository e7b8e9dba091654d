package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.TypedValue

/**
 * Pin images for the map's clusters (see ClusterMapper): a round pin split into equal sectors, one
 * per station colour, with a white rim. Levels 1 and 2 are clusters of several stations, level 3
 * a single location drawn in one colour.
 */
private fun Context.dp(value: Float): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics)

/** An unparsable colour falls back to the inactive pin grey. */
private fun parsePinColor(color: String): Int =
    runCatching { Color.parseColor(color) }.getOrDefault(Color.parseColor("#FF9AA0A6"))

private fun drawRoundPin(context: Context, sizeDp: Float, colors: List<String>): Bitmap {
    val size = context.dp(sizeDp).toInt().coerceAtLeast(1)
    val rim = context.dp(2f)
    val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    paint.style = Paint.Style.FILL
    paint.color = Color.WHITE
    canvas.drawOval(RectF(0f, 0f, size.toFloat(), size.toFloat()), paint)
    val inner = RectF(rim, rim, size - rim, size - rim)
    val fills = colors.ifEmpty { listOf("#FF9AA0A6") }
    val sweep = 360f / fills.size
    fills.forEachIndexed { index, color ->
        paint.color = parsePinColor(color)
        canvas.drawArc(inner, -90f + index * sweep, sweep, true, paint)
    }
    return bitmap
}

/** Level 1: the largest clusters. */
class FirstLevelClusterDrawable(private val context: Context) {
    fun getClusterBitmap(colors: List<String>): Bitmap = drawRoundPin(context, 44f, colors)
}

/** Level 2: clusters of a few nearby stations. */
class SecondLevelClusterDrawable(private val context: Context) {
    fun getClusterBitmap(colors: List<String>): Bitmap = drawRoundPin(context, 36f, colors)
}

/** Level 3: one location, in the colour the map filter picked for it. */
class ThirdLevelClusterDrawable(private val context: Context) {
    fun getClusterBitmap(color: String): Bitmap = drawRoundPin(context, 28f, listOf(color))
}

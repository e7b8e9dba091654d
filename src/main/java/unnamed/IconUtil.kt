package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter

/** Station icons in a station's colours: a drawable's shape filled with the colour (e.g. "#34C759"). */
class IconUtil(private val context: Context) {

    /** The fill drawable in the colour, with the stroke drawable drawn over it as it is. */
    fun makeIcon(color: String, strokeRes: Int, fillRes: Int): Bitmap {
        val icon = makeColoredIcon(color, fillRes)
        Canvas(icon).drawBitmap(BitmapFactory.decodeResource(context.resources, strokeRes), 0f, 0f, null)
        return icon
    }

    fun makeColoredIcon(color: String, res: Int): Bitmap {
        val source = BitmapFactory.decodeResource(context.resources, res)
        val icon = Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
        val paint = Paint().apply { colorFilter = PorterDuffColorFilter(Color.parseColor(color), PorterDuff.Mode.SRC_IN) }
        Canvas(icon).drawBitmap(source, 0f, 0f, paint)
        return icon
    }
}

/*
 * Decodes the image file at q()'s absolute path into a Bitmap, or null if it cannot be decoded.
 */
package sid.sdk.ui.utils.extensions

import android.graphics.BitmapFactory
import unnamed.bl5

internal fun bl5.toBitmap() = BitmapFactory.decodeFile(
    q().absolutePath
)

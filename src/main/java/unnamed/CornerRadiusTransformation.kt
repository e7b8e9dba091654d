/*
 * Rounds the corners of a Glide image by a fixed pixel radius. The disk cache key and equality are
 * built from that radius alone.
 */
package unnamed

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

/** Glide: the image with its corners rounded to this radius (px). */
class CornerRadiusTransformation(private val radius: Int) : BitmapTransformation() {
    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap =
        TransformationUtils.roundedCorners(pool, toTransform, radius)

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The radius is part of the key, so images cached at radius 8 and at radius 16 are stored
        // apart.
        messageDigest.update("CornerRadiusTransformation$radius".toByteArray())
    }

    /**
     * Instances with equal radii count as the same transformation, and hashCode returns the radius
     * to match.
     */
    override fun equals(other: Any?): Boolean = other is CornerRadiusTransformation && other.radius == radius

    override fun hashCode(): Int = radius
}

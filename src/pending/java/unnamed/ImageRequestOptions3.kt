/*
 * Holds the options for one image request: dispatchers for the fetch, decode, transform and output
 * stages, a transition factory, precision, bitmap settings, placeholder, error and fallback
 * drawables, and memory, disk and network cache policies. Equality and hash are value-based over
 * all fifteen properties, so two instances built from the same arguments compare equal and hash
 * alike.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Fetching defaults to Dispatchers.Main.immediate, which runs without re-dispatch when already on
 * the main thread, while decode, transform and output default to Dispatchers.IO.
 */
public class ImageRequestOptions3(
    val fetchDispatcher: CoroutineDispatcher = Dispatchers.Main.immediate,
    val decodeDispatcher: CoroutineDispatcher = Dispatchers.IO,
    val transformDispatcher: CoroutineDispatcher = Dispatchers.IO,
    val outputDispatcher: CoroutineDispatcher = Dispatchers.IO,
    val transitionFactory: Transitions.Factory = Transitions.Factory.DEFAULT,
    val precision: MatchMode = MatchMode.AUTOMATIC,
    val bitmapConfig: Bitmap.Config = defaultBitmapConfig,
    val allowHardware: Boolean = true,
    val allowRgb565: Boolean = false,
    val placeholder: Drawable? = null,
    val error: Drawable? = null,
    val fallback: Drawable? = null,
    val memoryPolicy: CachePolicy = CachePolicy.ENABLED,
    val diskPolicy: CachePolicy = CachePolicy.ENABLED,
    val networkPolicy: CachePolicy = CachePolicy.ENABLED,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class is final, so the is check accepts only this exact type, and a null argument
        // yields false.
        return other is ImageRequestOptions3 &&
            fetchDispatcher == other.fetchDispatcher &&
            decodeDispatcher == other.decodeDispatcher &&
            transformDispatcher == other.transformDispatcher &&
            outputDispatcher == other.outputDispatcher &&
            transitionFactory == other.transitionFactory &&
            precision == other.precision &&
            bitmapConfig == other.bitmapConfig &&
            allowHardware == other.allowHardware &&
            allowRgb565 == other.allowRgb565 &&
            placeholder == other.placeholder &&
            error == other.error &&
            fallback == other.fallback &&
            memoryPolicy == other.memoryPolicy &&
            diskPolicy == other.diskPolicy &&
            networkPolicy == other.networkPolicy
    }

    /**
     * Folds in each property's hash in the same order as equals, multiplying by 31 at each step.
     * For hashes 1 then 2 the result is 31 * 1 + 2 = 33, and overflow wraps around silently.
     */
    override fun hashCode(): Int {
        var result = fetchDispatcher.hashCode()
        result = 31 * result + decodeDispatcher.hashCode()
        result = 31 * result + transformDispatcher.hashCode()
        result = 31 * result + outputDispatcher.hashCode()
        result = 31 * result + transitionFactory.hashCode()
        result = 31 * result + precision.hashCode()
        result = 31 * result + bitmapConfig.hashCode()
        result = 31 * result + allowHardware.hashCode()
        result = 31 * result + allowRgb565.hashCode()
        // Null drawables contribute 0, which matches equals, where two nulls are equal.
        result = 31 * result + (placeholder?.hashCode() ?: 0)
        result = 31 * result + (error?.hashCode() ?: 0)
        result = 31 * result + (fallback?.hashCode() ?: 0)
        result = 31 * result + memoryPolicy.hashCode()
        result = 31 * result + diskPolicy.hashCode()
        result = 31 * result + networkPolicy.hashCode()
        return result
    }
}

/*
 * Holds fifteen optional settings for an image request: lifecycle and target, placeholder, error,
 * fallback and transformation values, the listener, size and scale choices, bitmap format flags
 * and the memory, disk and network cache policies. It only stores and returns them, and no field
 * is checked, so any of them may be null. equals and hashCode both cover all fifteen fields, so
 * instances built from the same values compare equal and hash alike when used as map keys.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.graphics.Bitmap;

import androidx.lifecycle.Lifecycle;

public final class ImageRequestOptions2 {
    private final Bitmap.Config bitmapConfig;
    /**
     * Boxed so that null can be stored alongside true and false; callers unboxing the getter
     * result must check for null first.
     */
    private final Boolean allowHardware;
    private final Boolean allowRgb565;
    private final CacheMode memoryCachePolicy;
    private final CacheMode diskCachePolicy;
    private final CacheMode networkCachePolicy;
    private final Lifecycle lifecycle;
    private final MatchMode sizeResolver;
    private final ScaleMode scale;
    private final RequestTarget target;
    private final CoroutineContext2 placeholder;
    private final CoroutineContext2 error;
    private final CoroutineContext2 transformations;
    private final CoroutineContext2 fallback;
    private final RequestListener.Callback listener;

    /**
     * Arguments are positional and their order differs from the field order; several share the
     * type CoroutineContext2 or CacheMode, so swapping placeholder, error, fallback and
     * transformations, or the three cache policies, still compiles but stores the wrong values.
     */
    public ImageRequestOptions2(
            Lifecycle lifecycle,
            RequestTarget target,
            ScaleMode scale,
            CoroutineContext2 placeholder,
            CoroutineContext2 error,
            CoroutineContext2 fallback,
            CoroutineContext2 transformations,
            RequestListener.Callback listener,
            MatchMode sizeResolver,
            Bitmap.Config config,
            Boolean allowHardware,
            Boolean allowRgb565,
            CacheMode memoryCachePolicy,
            CacheMode diskCachePolicy,
            CacheMode networkCachePolicy) {
        this.lifecycle = lifecycle;
        this.target = target;
        this.scale = scale;
        this.placeholder = placeholder;
        this.error = error;
        this.fallback = fallback;
        this.transformations = transformations;
        this.listener = listener;
        this.sizeResolver = sizeResolver;
        // The parameter named config is kept as bitmapConfig and returned by getBitmapConfig.
        this.bitmapConfig = config;
        this.allowHardware = allowHardware;
        this.allowRgb565 = allowRgb565;
        this.memoryCachePolicy = memoryCachePolicy;
        this.diskCachePolicy = diskCachePolicy;
        this.networkCachePolicy = networkCachePolicy;
    }

    public final Boolean getAllowHardware() {
        return this.allowHardware;
    }

    public final Boolean getAllowRgb565() {
        return this.allowRgb565;
    }

    public final Bitmap.Config getBitmapConfig() {
        return this.bitmapConfig;
    }

    public final CoroutineContext2 getFallback() {
        return this.fallback;
    }

    public final CacheMode getDiskCachePolicy() {
        return this.diskCachePolicy;
    }

    public final CoroutineContext2 getError() {
        return this.error;
    }

    public final CoroutineContext2 getPlaceholder() {
        return this.placeholder;
    }

    public final Lifecycle getLifecycle() {
        return this.lifecycle;
    }

    public final CacheMode getMemoryCachePolicy() {
        return this.memoryCachePolicy;
    }

    public final CacheMode getNetworkCachePolicy() {
        return this.networkCachePolicy;
    }

    public final MatchMode getSizeResolver() {
        return this.sizeResolver;
    }

    public final ScaleMode getScale() {
        return this.scale;
    }

    public final RequestTarget getTarget() {
        return this.target;
    }

    public final CoroutineContext2 getTransformations() {
        return this.transformations;
    }

    public final RequestListener.Callback getListener() {
        return this.listener;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ImageRequestOptions2)) {
            return false;
        }
        ImageRequestOptions2 other = (ImageRequestOptions2) o;
        // scale, sizeResolver, bitmapConfig and the three cache policies are compared by reference
        // with ==, so two distinct but equal objects of those types count as different; the other
        // fields use Intrinsics.areEqual, which treats two nulls as equal and otherwise calls
        // equals.
        return Intrinsics.areEqual(this.lifecycle, other.lifecycle)
                && Intrinsics.areEqual(this.target, other.target)
                && this.scale == other.scale
                && Intrinsics.areEqual(this.placeholder, other.placeholder)
                && Intrinsics.areEqual(this.error, other.error)
                && Intrinsics.areEqual(this.fallback, other.fallback)
                && Intrinsics.areEqual(this.transformations, other.transformations)
                && Intrinsics.areEqual(this.listener, other.listener)
                && this.sizeResolver == other.sizeResolver
                && this.bitmapConfig == other.bitmapConfig
                && Intrinsics.areEqual(this.allowHardware, other.allowHardware)
                && Intrinsics.areEqual(this.allowRgb565, other.allowRgb565)
                && this.memoryCachePolicy == other.memoryCachePolicy
                && this.diskCachePolicy == other.diskCachePolicy
                && this.networkCachePolicy == other.networkCachePolicy;
    }

    @Override
    public int hashCode() {
        Lifecycle lifecycleValue = this.lifecycle;
        // Folds the fields in constructor order with a multiplier of 31, each null adding 0: with
        // only lifecycle set to hash h the result is h times 31 to the fourteenth power, wrapping
        // on int overflow, and with every field null the result is 0.
        int result = (lifecycleValue != null ? lifecycleValue.hashCode() : 0) * 31;
        RequestTarget targetValue = this.target;
        result = (result + (targetValue != null ? targetValue.hashCode() : 0)) * 31;
        ScaleMode scaleValue = this.scale;
        result = (result + (scaleValue != null ? scaleValue.hashCode() : 0)) * 31;
        CoroutineContext2 placeholderValue = this.placeholder;
        result = (result + (placeholderValue != null ? placeholderValue.hashCode() : 0)) * 31;
        CoroutineContext2 errorValue = this.error;
        result = (result + (errorValue != null ? errorValue.hashCode() : 0)) * 31;
        CoroutineContext2 fallbackValue = this.fallback;
        result = (result + (fallbackValue != null ? fallbackValue.hashCode() : 0)) * 31;
        CoroutineContext2 transformationsValue = this.transformations;
        result = (result + (transformationsValue != null ? transformationsValue.hashCode() : 0)) * 31;
        RequestListener.Callback listenerValue = this.listener;
        result = (result + (listenerValue != null ? listenerValue.hashCode() : 0)) * 31;
        MatchMode sizeResolver = this.sizeResolver;
        result = (result + (sizeResolver != null ? sizeResolver.hashCode() : 0)) * 31;
        Bitmap.Config config = this.bitmapConfig;
        result = (result + (config != null ? config.hashCode() : 0)) * 31;
        Boolean bool = this.allowHardware;
        result = (result + (bool != null ? bool.hashCode() : 0)) * 31;
        Boolean bool2 = this.allowRgb565;
        result = (result + (bool2 != null ? bool2.hashCode() : 0)) * 31;
        CacheMode memoryPolicy = this.memoryCachePolicy;
        result = (result + (memoryPolicy != null ? memoryPolicy.hashCode() : 0)) * 31;
        CacheMode diskPolicy = this.diskCachePolicy;
        result = (result + (diskPolicy != null ? diskPolicy.hashCode() : 0)) * 31;
        CacheMode networkPolicy = this.networkCachePolicy;
        // The last field is added without a final multiply, so with only networkCachePolicy set
        // the hash equals that policy's own hashCode.
        return result + (networkPolicy != null ? networkPolicy.hashCode() : 0);
    }
}

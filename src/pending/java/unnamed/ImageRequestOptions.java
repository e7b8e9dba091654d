/*
 * Holds fifteen image request settings in final fields that are read through getters.
 * copyWithDefaults resolves a bitmask, choosing for each setting either the passed argument or the
 * value in an existing instance, and then calls copy, which builds a new instance from the
 * arguments alone. equals and hashCode go over the fields in declaration order, but they differ in
 * how they handle nulls and identity.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ColorSpace;

import okhttp3.Headers;

/**
 * Immutable set of image request options, with a copy helper that fills omitted arguments
 * from an existing instance.
 */
public final class ImageRequestOptions {
	private final Context context;
	private final Bitmap.Config config;
	private final ColorSpace colorSpace;
	private final Size2 transformations;
	private final Precision precision;
	private final boolean allowHardware;
	private final boolean allowRgb565;
	private final boolean premultiplied;
	private final String diskCacheKey;
	private final Headers headers;
	private final Parameters parameters;
	private final MemoryCachePolicy memoryCachePolicy;
	private final Policy diskCachePolicy;
	private final Policy networkCachePolicy;
	private final Policy placeholderFactory;

	/**
	 * Stores its arguments without checks; hashCode later dereferences every object field except
	 * colorSpace and diskCacheKey, so those are the only ones that may be null.
	 */
	public ImageRequestOptions(Context context, Bitmap.Config config, ColorSpace colorSpace, Size2 transformations, Precision precision, boolean allowHardware, boolean allowRgb565, boolean premultiplied, String diskCacheKey, Headers headers, Parameters parameters, MemoryCachePolicy memoryCachePolicy, Policy diskCachePolicy, Policy networkCachePolicy, Policy placeholderFactory) {
		super();
		this.context = context;
		this.config = config;
		this.colorSpace = colorSpace;
		this.transformations = transformations;
		this.precision = precision;
		this.allowHardware = allowHardware;
		this.allowRgb565 = allowRgb565;
		this.premultiplied = premultiplied;
		this.diskCacheKey = diskCacheKey;
		this.headers = headers;
		this.parameters = parameters;
		this.memoryCachePolicy = memoryCachePolicy;
		this.diskCachePolicy = diskCachePolicy;
		this.networkCachePolicy = networkCachePolicy;
		this.placeholderFactory = placeholderFactory;
	}

	public final Context getContext() {
		return this.context;
	}

	public final Bitmap.Config getConfig() {
		return this.config;
	}

	public final ColorSpace getColorSpace() {
		return this.colorSpace;
	}

	public final Size2 getTransformations() {
		return this.transformations;
	}

	public final Precision getPrecision() {
		return this.precision;
	}

	public final boolean getAllowHardware() {
		return this.allowHardware;
	}

	public final boolean getAllowRgb565() {
		return this.allowRgb565;
	}

	public final boolean getPremultiplied() {
		return this.premultiplied;
	}

	public final String getDiskCacheKey() {
		return this.diskCacheKey;
	}

	public final Headers getHeaders() {
		return this.headers;
	}

	public final Parameters getParameters() {
		return this.parameters;
	}

	public final MemoryCachePolicy getMemoryCachePolicy() {
		return this.memoryCachePolicy;
	}

	public final Policy getNetworkCachePolicy() {
		return this.networkCachePolicy;
	}

	public final Policy getPlaceholderFactory() {
		return this.placeholderFactory;
	}

	// Each set bit of the mask takes the matching argument from the given options instead.
	public static ImageRequestOptions copyWithDefaults(ImageRequestOptions options, Context context, Bitmap.Config config, ColorSpace colorSpace, Size2 transformations, Precision precision, boolean allowHardware, boolean allowRgb565, boolean premultiplied, String diskCacheKey, Headers headers, Parameters parameters, MemoryCachePolicy memoryCachePolicy, Policy diskCachePolicy, Policy networkCachePolicy, Policy placeholderFactory, int mask, Object handler) {
		// Bits follow field order, from 1 for context up to 16384 for placeholderFactory; mask 6
		// (2|4), for example, takes config and colorSpace from options and keeps the other
		// thirteen arguments as passed.
		if ((mask & 1) != 0) {
			context = options.context;
		}

		if ((mask & 2) != 0) {
			config = options.config;
		}

		if ((mask & 4) != 0) {
			colorSpace = options.colorSpace;
		}

		if ((mask & 8) != 0) {
			transformations = options.transformations;
		}

		if ((mask & 16) != 0) {
			precision = options.precision;
		}

		if ((mask & 32) != 0) {
			allowHardware = options.allowHardware;
		}

		if ((mask & 64) != 0) {
			allowRgb565 = options.allowRgb565;
		}

		if ((mask & 128) != 0) {
			premultiplied = options.premultiplied;
		}

		if ((mask & 256) != 0) {
			diskCacheKey = options.diskCacheKey;
		}

		if ((mask & 512) != 0) {
			headers = options.headers;
		}

		if ((mask & 1024) != 0) {
			parameters = options.parameters;
		}

		if ((mask & 2048) != 0) {
			memoryCachePolicy = options.memoryCachePolicy;
		}

		if ((mask & 4096) != 0) {
			diskCachePolicy = options.diskCachePolicy;
		}

		if ((mask & 8192) != 0) {
			networkCachePolicy = options.networkCachePolicy;
		}

		if ((mask & 16384) != 0) {
			placeholderFactory = options.placeholderFactory;
		}

		// options.copy runs whatever the mask is, so options must be non-null even for mask 0,
		// where the result comes purely from the arguments.
		return options.copy(context, config, colorSpace, transformations, precision, allowHardware, allowRgb565, premultiplied, diskCacheKey, headers, parameters, memoryCachePolicy, diskCachePolicy, networkCachePolicy, placeholderFactory);
	}

	/**
	 * Ignores this instance's fields and builds only from the arguments; keeping the current
	 * values is left to copyWithDefaults.
	 */
	public final ImageRequestOptions copy(Context context, Bitmap.Config config, ColorSpace colorSpace, Size2 transformations, Precision precision, boolean allowHardware, boolean allowRgb565, boolean premultiplied, String diskCacheKey, Headers headers, Parameters parameters, MemoryCachePolicy memoryCachePolicy, Policy diskCachePolicy, Policy networkCachePolicy, Policy placeholderFactory) {
		return new ImageRequestOptions(context, config, colorSpace, transformations, precision, allowHardware, allowRgb565, premultiplied, diskCacheKey, headers, parameters, memoryCachePolicy, diskCachePolicy, networkCachePolicy, placeholderFactory);
	}

	@Override
	public int hashCode() {
		// A 31-multiplier chain in field order; colorSpace and diskCacheKey count as 0 when null,
		// while any other null object field throws NullPointerException here.
		int result = (this.context.hashCode() * 31 + this.config.hashCode()) * 31;
		ColorSpace colorSpace = this.colorSpace;
		result = ((((((result + (colorSpace != null ? colorSpace.hashCode() : 0)) * 31 + this.transformations.hashCode()) * 31
				+ this.precision.hashCode()) * 31 + Boolean.hashCode(this.allowHardware)) * 31
				+ Boolean.hashCode(this.allowRgb565)) * 31 + Boolean.hashCode(this.premultiplied)) * 31;
		String diskCacheKey = this.diskCacheKey;
		return ((((((result + (diskCacheKey != null ? diskCacheKey.hashCode() : 0)) * 31 + this.headers.hashCode()) * 31
				+ this.parameters.hashCode()) * 31 + this.memoryCachePolicy.hashCode()) * 31
				+ this.diskCachePolicy.hashCode()) * 31 + this.networkCachePolicy.hashCode()) * 31
				+ this.placeholderFactory.hashCode();
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (other instanceof ImageRequestOptions) {
			ImageRequestOptions that = (ImageRequestOptions)other;
			// Intrinsics.areEqual is a null-safe equals; config, precision and the three Policy
			// fields are compared with ==, so two distinct Policy objects that are equal by
			// equals() still make the options unequal.
			if (Intrinsics.areEqual(this.context, that.context) && this.config == that.config && Intrinsics.areEqual(this.colorSpace, that.colorSpace) && Intrinsics.areEqual(this.transformations, that.transformations) && this.precision == that.precision && this.allowHardware == that.allowHardware && this.allowRgb565 == that.allowRgb565 && this.premultiplied == that.premultiplied && Intrinsics.areEqual(this.diskCacheKey, that.diskCacheKey) && Intrinsics.areEqual(this.headers, that.headers) && Intrinsics.areEqual(this.parameters, that.parameters) && Intrinsics.areEqual(this.memoryCachePolicy, that.memoryCachePolicy) && this.diskCachePolicy == that.diskCachePolicy && this.networkCachePolicy == that.networkCachePolicy && this.placeholderFactory == that.placeholderFactory) {
				return true;
			}
		}

		return false;
	}
}

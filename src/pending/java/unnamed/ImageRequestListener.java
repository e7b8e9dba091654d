package unnamed;

import android.graphics.Bitmap;

/**
 * Listener invoked during an {@link ImageRequest} lifecycle.
 *
 * <p>Every callback has a default no-op implementation.</p>
 */
public interface ImageRequestListener extends ImageRequest.RequestListener {

    /**
     * The private constructor leaves INSTANCE as the only Defaults value, and DEFAULTS exposes it
     * on the interface.
     */
    final class Defaults {
        private Defaults() {}

        static final Defaults INSTANCE = new Defaults();
    }

    /**
     * Interface fields are implicitly public static final, so every implementation shares this one
     * constant.
     */
    Defaults DEFAULTS = Defaults.INSTANCE;

    /**
     * A no-operation implementation.
     */
    ImageRequestListener NO_OP = new ImageRequestListener() {
    };

    /**
     * With a default body on every callback, an implementation overrides only the events it needs.
     */
    @Override
    default void onRequestStart(ImageRequest request) {
        // Default implementation intentionally empty.
    }

    @Override
    default void onRequestEnd(ImageRequest request) {
        // Default implementation intentionally empty.
    }

    @Override
    default void onRequestError(ImageRequest request, ImageError error) {
        // Default implementation intentionally empty.
    }

    @Override
    default void onRequestFailed(ImageRequest request, ImageFailure failure) {
        // Default implementation intentionally empty.
    }

    /**
     * The callbacks from here on are declared by this interface rather than inherited from
     * ImageRequest.RequestListener, and are also optional to override.
     */
    default void onBitmapLoaded(ImageRequest request, Bitmap bitmap) {
        // No-op by default.
    }

    default void onResourceReady(ImageRequest request, Object resource) {
        // No-op by default.
    }

    default void onDataReady(ImageRequest request, DataSource dataSource, ImageRequestOptions options, SealedBase result) {
        // No-op by default.
    }

    default void onCancelled(ImageRequest request) {
        // No-op by default.
    }

    default void onProgressStart(ImageRequest request, RequestProgress progress) {
        // No-op by default.
    }

    default void onProgressEnd(ImageRequest request, RequestProgress progress) {
        // No-op by default.
    }

    default void onBitmapDecoded(ImageRequest request, Bitmap bitmap) {
        // No-op by default.
    }

    default void onTransformed(ImageRequest request, ImageSource image, ImageRequestOptions options, TransformedImage transformed) {
        // No-op by default.
    }

    default void onResourceRemoved(ImageRequest request, Object resource) {
        // No-op by default.
    }

    default void onResourceRequested(ImageRequest request, Object resourceKey) {
        // No-op by default.
    }

    default void onDataRequested(ImageRequest request, DataSource dataSource, ImageRequestOptions options) {
        // No-op by default.
    }

    default void onKeyComputed(ImageRequest request, String key) {
        // No-op by default.
    }

    default void onDataDecoded(ImageRequest request, ImageSource image, ImageRequestOptions options) {
        // No-op by default.
    }

    default void onSourceAttached(ImageRequest request, ImageSize size) {
        // No-op by default.
    }

    /**
     * Factory responsible for producing listeners for {@link ImageRequest} instances.
     */
    interface Factory {
        /**
         * Same pattern as Defaults: a private constructor and a single shared instance.
         */
        final class Instance {
            private Instance() {}

            static final Instance INSTANCE = new Instance();
        }

        Instance DEFAULTS = Instance.INSTANCE;

        /**
         * A factory that returns {@link ImageRequestListener#NO_OP} for every request.
         */
        Factory FACTORY = request -> defaultListener(request);

        /**
         * Every request gets the same shared NO_OP object, so the request argument is not used and
         * no per-request state exists.
         */
        private static ImageRequestListener defaultListener(ImageRequest request) {
            return ImageRequestListener.NO_OP;
        }

        /**
         * Creates a listener for the provided {@link ImageRequest}.
         */
        ImageRequestListener create(ImageRequest request);
    }
}

/*
 * Wraps a CachedLocationAccessor and passes each save request, an int key and a non-null location,
 * straight to it after Kotlin null checks.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
public final class CachedLocationSaver {

    private final CachedLocationAccessor cache;

    public CachedLocationSaver(CachedLocationAccessor cachedLocationAccessor) {
        Intrinsics.checkNotNullParameter(cachedLocationAccessor, "cachedLocationAccessor");
        this.cache = cachedLocationAccessor;
    }

    public final void saveLocation(int i, LocationPresentationModel location) {
        Intrinsics.checkNotNullParameter(location, "location");
        this.cache.save(i, location);
    }
}

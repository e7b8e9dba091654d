/*
 * Plain holder exposing a Clock and a FeatureFlags as public final fields; both constructor
 * arguments are checked for null.
 */
package unnamed;

public final class StorageFeaturesHolder {
    public final Clock storage;

    public final FeatureFlags featuresHandler;

    public StorageFeaturesHolder(final Clock sPayStorage, final FeatureFlags featuresHandler) {
        Checks.checkNotNullParameter(sPayStorage, "sPayStorage");
        Checks.checkNotNullParameter(featuresHandler, "featuresHandler");

        storage = sPayStorage;
        this.featuresHandler = featuresHandler;
    }
}

/*
 * Feature handler that ignores every event and reports the feature as available for any config by
 * returning Boolean.TRUE.
 */
package unnamed;

public final class HelperSbpFeatureHandlerImpl implements HelperSbpFeatureHandler {

    @Override
    public final void onEvent(FeatureEvent featureEvent) {
    }

    @Override
    public final Object isAvailable(HelperSbp helperSbpFeatureConfig) {
        return Boolean.TRUE;
    }

    @Override
    public final String toString() {
        return "HelperSbpFeatureHandlerImpl(isHelperSbpEnabledByConfig=" + true + ")";
    }
}

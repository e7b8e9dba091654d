/*
 * Provider that builds a new FingerprintSdkImpl on every get call. It takes the factory and the
 * system properties from the two providers it holds, fetching fresh values from them on each call.
 */
package unnamed;

import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;
public final class FingerprintSdkProvider implements Provider {
    public final FingerprintSdkFactoryProvider fingerprintSdkFactoryProvider;
    public final SystemPropertiesProvider systemPropertiesProvider;


    public FingerprintSdkProvider(SdkConfig sdkConfig, FingerprintSdkFactoryProvider fingerprintSdkFactoryProvider, SystemPropertiesProvider systemPropertiesProvider) {
        this.fingerprintSdkFactoryProvider = fingerprintSdkFactoryProvider;
        this.systemPropertiesProvider = systemPropertiesProvider;

    }

    @Override
    public final Object get() {
        FingerprintSdkFactory fingerprintSdkFactory = (FingerprintSdkFactory) this.fingerprintSdkFactoryProvider.get();
        SystemProperties systemProperties = (SystemProperties) this.systemPropertiesProvider.get();
        // Both fetched values are checked for null, so a null from either provider throws before
        // any SDK object is created.
        Intrinsics.checkNotNullParameter(fingerprintSdkFactory, "fingerprintSdkFactory");
        Intrinsics.checkNotNullParameter(systemProperties, "systemProperties");
        return (FingerprintSdk) ApiFactory.checkNotNull(new FingerprintSdkImpl(fingerprintSdkFactory, systemProperties));

    }
}

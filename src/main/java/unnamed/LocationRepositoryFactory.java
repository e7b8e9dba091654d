package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;
import ru.sytetor.android.network.api.LocationApi;

/**
 * Factory whose product is a VendingRepository, built from the LocationApi that the provider
 * supplies.
 */
public final class LocationRepositoryFactory implements Factory<VendingRepository> {
  private final Provider<LocationApi> provider;

  public LocationRepositoryFactory(Provider<LocationApi> provider) {
    this.provider = provider;
  }

  public static LocationRepositoryFactory create(Provider<LocationApi> provider) {
    return new LocationRepositoryFactory(provider);
  }

  public static VendingRepository newInstance(LocationApi api) {
    return new VendingRepository(api);
  }

  @Override
  public VendingRepository get() {
    // A new repository is built on every get(), asking the provider for a LocationApi each time.
    return newInstance(provider.get());
  }
}

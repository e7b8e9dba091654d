package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;
import ru.sytetor.android.network.api.LocationApi;

/**
 * Factory whose product is a VendingRepository, built from the LocationApi that the locationApiProvider
 * supplies.
 */
public final class VendingRepositoryFactory implements Factory<VendingRepository> {
  private final Provider<LocationApi> locationApiProvider;

  public VendingRepositoryFactory(Provider<LocationApi> locationApiProvider) {
    this.locationApiProvider = locationApiProvider;
  }

  public static VendingRepositoryFactory create(Provider<LocationApi> locationApiProvider) {
    return new VendingRepositoryFactory(locationApiProvider);
  }

  public static VendingRepository newInstance(LocationApi api) {
    return new VendingRepository(api);
  }

  @Override
  public VendingRepository get() {
    // A new repository is built on every get(), asking the locationApiProvider for a LocationApi each time.
    return newInstance(locationApiProvider.get());
  }
}

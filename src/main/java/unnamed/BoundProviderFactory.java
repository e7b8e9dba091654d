package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;
public final class BoundProviderFactory implements Factory<AnalyticsTracker2> {
  private final Provider<EventTracker> provider;

  public BoundProviderFactory(Provider<EventTracker> provider) {
    this.provider = provider;
  }

  @Override
  public AnalyticsTracker2 get() {
    // The provider is resolved on every call and a new AnalyticsTracker2 is built each time;
    // nothing is cached.
    return newInstance(provider.get());
  }

  public static BoundProviderFactory create(Provider<EventTracker> provider) {
    return new BoundProviderFactory(provider);
  }

  public static AnalyticsTracker2 newInstance(EventTracker provider) {
    return new AnalyticsTracker2(provider);
  }
}

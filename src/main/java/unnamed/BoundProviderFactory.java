package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;
public final class BoundProviderFactory implements Factory<SendAnalyticsUseCase> {
  private final Provider<EventTracker> provider;

  public BoundProviderFactory(Provider<EventTracker> provider) {
    this.provider = provider;
  }

  @Override
  public SendAnalyticsUseCase get() {
    // The provider is resolved on every call and a new SendAnalyticsUseCase is built each time;
    // nothing is cached.
    return newInstance(provider.get());
  }

  public static BoundProviderFactory create(Provider<EventTracker> provider) {
    return new BoundProviderFactory(provider);
  }

  public static SendAnalyticsUseCase newInstance(EventTracker provider) {
    return new SendAnalyticsUseCase(provider);
  }
}

package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;
public final class BoundProviderFactory implements Factory<SendAnalyticsUseCase> {
  private final Provider<EventTracker> eventTrackerProvider;

  public BoundProviderFactory(Provider<EventTracker> eventTrackerProvider) {
    this.eventTrackerProvider = eventTrackerProvider;
  }

  @Override
  public SendAnalyticsUseCase get() {
    // The eventTrackerProvider is resolved on every call and a new SendAnalyticsUseCase is built each time;
    // nothing is cached.
    return newInstance(eventTrackerProvider.get());
  }

  public static BoundProviderFactory create(Provider<EventTracker> eventTrackerProvider) {
    return new BoundProviderFactory(eventTrackerProvider);
  }

  public static SendAnalyticsUseCase newInstance(EventTracker eventTracker) {
    return new SendAnalyticsUseCase(eventTracker);
  }
}

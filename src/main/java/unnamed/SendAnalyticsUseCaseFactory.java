package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;
public final class SendAnalyticsUseCaseFactory implements Factory<SendAnalyticsUseCase> {
  private final Provider<EventTracker> eventTrackerProvider;

  public SendAnalyticsUseCaseFactory(Provider<EventTracker> eventTrackerProvider) {
    this.eventTrackerProvider = eventTrackerProvider;
  }

  @Override
  public SendAnalyticsUseCase get() {
    // The eventTrackerProvider is resolved on every call and a new SendAnalyticsUseCase is built each time;
    // nothing is cached.
    return newInstance(eventTrackerProvider.get());
  }

  public static SendAnalyticsUseCaseFactory create(Provider<EventTracker> eventTrackerProvider) {
    return new SendAnalyticsUseCaseFactory(eventTrackerProvider);
  }

  public static SendAnalyticsUseCase newInstance(EventTracker eventTracker) {
    return new SendAnalyticsUseCase(eventTracker);
  }
}

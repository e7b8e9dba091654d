/*
 * Dagger members injector that fills a MapAppBroadcastReceiver's eventTracker field from a
 * provider.
 */
package unnamed;

import dagger.MembersInjector;
import javax.inject.Provider;
import ru.sytetor.android.presentation.map.viewpager.card.MapAppBroadcastReceiver;

public final class MapAppBroadcastReceiver_MembersInjector implements MembersInjector<MapAppBroadcastReceiver> {
  private final Provider<EventTracker> eventTrackerProvider;

  public MapAppBroadcastReceiver_MembersInjector(Provider<EventTracker> eventTrackerProvider) {
    this.eventTrackerProvider = eventTrackerProvider;
  }

  @Override
  public void injectMembers(MapAppBroadcastReceiver instance) {
    // Calls get() on every injection, so whether receivers share one tracker depends on how the
    // provider is bound.
    injectEventTracker(instance, eventTrackerProvider.get());
  }

  /**
   * Static, so a tracker that is already in hand can be set directly.
   */
  public static void injectEventTracker(MapAppBroadcastReceiver instance, EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }
}

package unnamed;

import dagger.MembersInjector;
import javax.inject.Provider;
import ru.sytetor.android.presentation.map.viewpager.card.MapAppBroadcastReceiver;

public final class MapAppBroadcastReceiver_MembersInjector implements MembersInjector<MapAppBroadcastReceiver> {
  private final Provider<EventTracker> valueProvider;

  public MapAppBroadcastReceiver_MembersInjector(Provider<EventTracker> valueProvider) {
    this.valueProvider = valueProvider;
  }

  @Override
  public void injectMembers(MapAppBroadcastReceiver instance) {
    injectValue(instance, valueProvider.get());
  }

  /**
   * Assigns the field directly, so eventTracker must stay non-private.
   */
  public static void injectValue(MapAppBroadcastReceiver instance, EventTracker value) {
    instance.eventTracker = value;
  }
}

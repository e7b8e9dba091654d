package unnamed;

import dagger.MembersInjector;
import ru.sytetor.android.presentation.map.viewpager.card.MapAppBroadcastReceiver;

public final class MapAppBroadcastReceiver_MembersInjector implements MembersInjector<MapAppBroadcastReceiver> {
  /**
   * Assigns the field directly, so eventTracker must stay non-private.
   */
  public static void injectValue(MapAppBroadcastReceiver instance, EventTracker value) {
    instance.eventTracker = value;
  }
}

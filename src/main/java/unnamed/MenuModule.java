/*
 * Provider methods that wire the menu: one builds an AppMenuFactory from four managers, the other
 * wraps whichever MenuFactory it is given in a DefaultMenu.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class MenuModule {
   public final MenuFactory provideMenuFactory(RemoteConfigManager remoteManager, SubscribeManager subscribeManager, ProfileManager profileManager, PartnersSubscriptionStore partnersSubscriptionManager) {
      Intrinsics.checkNotNullParameter(remoteManager, "remoteManager");
      Intrinsics.checkNotNullParameter(subscribeManager, "subscribeManager");
      Intrinsics.checkNotNullParameter(profileManager, "profileManager");
      Intrinsics.checkNotNullParameter(partnersSubscriptionManager, "partnersSubscriptionManager");
      // Each call returns a new factory, and the four managers are passed on in the same order
      // they arrive.
      return new AppMenuFactory(remoteManager, subscribeManager, profileManager, partnersSubscriptionManager);
   }

   public final Menu provideMenu(MenuFactory sytetorMenuFactory) {
      // A null argument fails with a message that names appMenuFactory rather than the parameter's
      // own name.
      Intrinsics.checkNotNullParameter(sytetorMenuFactory, "appMenuFactory");
      return new DefaultMenu(sytetorMenuFactory);
   }
}

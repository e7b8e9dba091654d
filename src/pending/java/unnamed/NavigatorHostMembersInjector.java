package unnamed;

import dagger.MembersInjector;
public final class NavigatorHostMembersInjector implements MembersInjector<NavigatorHost> {

  /**
   * Static setters write the fields directly, so those fields must be accessible from this
   * package.
   */
  public static void injectNavigator(NavigatorHost instance, ScreenNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectSecondaryNavigator(NavigatorHost instance, SecondaryNavigator secondaryNavigator) {
    instance.secondaryNavigator = secondaryNavigator;
  }
}

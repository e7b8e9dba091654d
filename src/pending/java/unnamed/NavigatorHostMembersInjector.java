/*
 * Fills the navigator and secondaryNavigator fields of a NavigatorHost from two providers.
 * injectMembers asks each provider for one value per call and hands it to the static setters,
 * which other code can also call directly.
 */
package unnamed;

import dagger.MembersInjector;
import javax.inject.Provider;
public final class NavigatorHostMembersInjector implements MembersInjector<NavigatorHost> {
  private final Provider<ScreenNavigator> navigatorProvider;

  private final Provider<SecondaryNavigator> secondaryNavigatorProvider;

  public NavigatorHostMembersInjector(Provider<ScreenNavigator> navigatorProvider,
      Provider<SecondaryNavigator> secondaryNavigatorProvider) {
    this.navigatorProvider = navigatorProvider;
    this.secondaryNavigatorProvider = secondaryNavigatorProvider;
  }

  @Override
  public void injectMembers(NavigatorHost instance) {
    // The primary navigator is set before the secondary one, each from a fresh get() call on its
    // provider.
    injectNavigator(instance, navigatorProvider.get());
    injectSecondaryNavigator(instance, secondaryNavigatorProvider.get());
  }

  /**
   * Static setters write the fields directly, so those fields must be accessible from this
   * package.
   */
  public static void injectNavigator(NavigatorHost instance, ScreenNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectSecondaryNavigator(NavigatorHost instance, SecondaryNavigator secondaryNavigator) {
    // The value is stored as given, with no null check.
    instance.secondaryNavigator = secondaryNavigator;
  }
}

/*
 * Dagger factory whose get() builds a new PresenterFactory each time, while the provider itself is
 * one shared instance created when its holder class first loads.
 */
package unnamed;

import dagger.internal.Factory;
public final class PresenterFactoryProvider implements Factory<PresenterFactory> {
  public static PresenterFactoryProvider getInstance() {
    return InstanceHolder.getInstance();
  }

  public static PresenterFactory newInstance() {
    return new PresenterFactory();
  }

  @Override
  public PresenterFactory get() {
    return newInstance();
  }

  private static final class InstanceHolder {
      private static final PresenterFactoryProvider INSTANCE = new PresenterFactoryProvider();
      
		static PresenterFactoryProvider getInstance() {
      return INSTANCE;
    }
  }
}

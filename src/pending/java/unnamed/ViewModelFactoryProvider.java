/*
 * Builds a new ViewModelFactory on every call to create; nothing is cached.
 */
package unnamed;

public final class ViewModelFactoryProvider {
  public static final ViewModelFactory create() {
    return new ViewModelFactory();
  }
}

/*
 * Dagger factory that builds a new ResettableString on every get. create always returns the one
 * shared factory kept by the holder class.
 */
package unnamed;

import dagger.internal.Factory;
public final class ResettableStringFactory implements Factory<ResettableString> {
  @Override
  public ResettableString get() {
    return newInstance();
  }

  public static ResettableStringFactory create() {
    return InstanceHolder.getInstance();
  }

  public static ResettableString newInstance() {
    return new ResettableString();
  }

  /**
   * The JVM initializes this holder once, on the first call to create, so the shared factory is
   * created lazily.
   */
  private static final class InstanceHolder {
    private static final ResettableStringFactory INSTANCE = new ResettableStringFactory();

    static ResettableStringFactory getInstance() {
      return INSTANCE;
    }
  }
}

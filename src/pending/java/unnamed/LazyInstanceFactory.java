/*
 * The factory itself is one shared instance, created the first time getInstance loads the nested
 * holder class. get, however, builds a new LazyInstance on every call.
 */
package unnamed;

public final class LazyInstanceFactory implements SimpleFactory<LazyInstance> {
  public static LazyInstanceFactory getInstance() {
    return LazyInstanceFactory.SingletonHolder.getInstance();
  }

  public static LazyInstance createInstance() {
    return new LazyInstance();
  }

  @Override
  public LazyInstance get() {
    return createInstance();
  }

  private static final class SingletonHolder {
    private static final LazyInstanceFactory INSTANCE = new LazyInstanceFactory();

    static LazyInstanceFactory getInstance() {
      return LazyInstanceFactory.SingletonHolder.INSTANCE;
    }
  }
}

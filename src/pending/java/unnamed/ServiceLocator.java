package unnamed;

/**
 * Each accessor creates its instance on the first call while the field is null; later calls return
 * the stored instance.
 */
public final class ServiceLocator {

  private static NetworkClient networkClient;

  private static Storage storage;

  private ServiceLocator() {
  }

  public static Storage getStorage() {
    if (storage == null) {
      synchronized (ServiceLocator.class) {
        storage = new DefaultStorage();
      }
    }
    return storage;
  }

  public static NetworkClient getNetworkClient() {
    if (networkClient == null) {
      synchronized (ServiceLocator.class) {
        NetworkClientConfig config = new NetworkClientConfig();
        networkClient = new DefaultNetworkClient(config);
      }
    }
    return networkClient;
  }

}

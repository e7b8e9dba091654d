/*
 * Process-wide holder that builds one Storage and one NetworkClient on first request and returns
 * the same objects afterwards.
 */
package unnamed;

public final class ServiceLocator {

  private static volatile NetworkClient networkClient;

  private static volatile Storage storage;

  private ServiceLocator() {
  }

  public static Storage getStorage() {
    // Double-checked locking: once the field is set, the volatile read skips the lock, and the
    // second check under the class lock stops two threads from both constructing it.
    if (storage == null) {
      synchronized (ServiceLocator.class) {
        if (storage == null) {
          storage = new DefaultStorage();
        }
      }
    }
    return storage;
  }

  public static NetworkClient getNetworkClient() {
    if (networkClient == null) {
      synchronized (ServiceLocator.class) {
        if (networkClient == null) {
          NetworkClientConfig config = new NetworkClientConfig();
          networkClient = new DefaultNetworkClient(config);
        }
      }
    }
    return networkClient;
  }

}

/*
 * Single shared Listener instance that adds no behavior of its own.
 */
package unnamed;

public final class NoopListener implements Listener {
  public static final NoopListener INSTANCE = new NoopListener();
}

/*
 * Interface built on ModifierNodeKey that adds one no-argument error callback.
 */
package unnamed;

public interface ReviewView extends ModifierNodeKey {

  void showError();
}

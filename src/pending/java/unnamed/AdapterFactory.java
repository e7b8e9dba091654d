/*
 * Declares a single factory that builds a Callback2 from its three inputs.
 */
package unnamed;

public interface AdapterFactory {
    Callback2 create(MenuItemsProvider state, Composer composer, int i);
}

/*
 * Supplies menu entries as a Flow of ListItem.
 */
package unnamed;

public interface MenuItemsProvider {
    Flow<ListItem> getItems();
}

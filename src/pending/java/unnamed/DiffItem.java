package unnamed;

/**
 * Two checks against an Item: same entry, and same content.
 */
public interface DiffItem extends Marker {
    boolean isSameItem(Item item);

    boolean isSameContent(Item item);

}

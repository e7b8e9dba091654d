/*
 * A Java Collection that also has the CollectionMarker type and adds no methods of its own.
 */
package unnamed;

import java.util.Collection;

public interface ExtendedCollection<E> extends Collection<E>, CollectionMarker{
}

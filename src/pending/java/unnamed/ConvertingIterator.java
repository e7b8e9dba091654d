package unnamed;

import java.util.Iterator;

/**
 * An Iterator over elements of one type based on elements of another type.
 *
 * @param <F> the original element type
 * @param <T> the target element type
 */
abstract class ConvertingIterator<F, T> implements Iterator<T> {

}

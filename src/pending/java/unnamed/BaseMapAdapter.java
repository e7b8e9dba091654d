/*
 * Abstract layer over AbstractMapAdapter that adds no members of its own.
 */
package unnamed;

abstract class BaseMapAdapter<K, V> extends AbstractMapAdapter<K, V> {
}

/*
 * Interface for objects that report an int count.
 */
package unnamed;

public interface Countable {
    public int getCount();
}

/*
 * Single-method callback that hands an implementer an int index value.
 */
package unnamed;

public interface IndexListener {

    void onIndexChanged(int index);
}

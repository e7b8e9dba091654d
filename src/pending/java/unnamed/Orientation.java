/*
 * Names the two axes, vertical and horizontal, that an orientation can take.
 */
package unnamed;

public enum Orientation {
    Vertical,
    Horizontal
}

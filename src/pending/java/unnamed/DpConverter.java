/*
 * Turns a float into a DpSpec by delegating to DpSpecs.of.
 */
package unnamed;

public final class DpConverter {
    public static final DpSpec toDp(float value) {
        return DpSpecs.of(value);
    }
}

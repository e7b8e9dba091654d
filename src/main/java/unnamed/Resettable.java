package unnamed;

/**
 * Something that can be emptied back to its initial state.
 */
public interface Resettable<T> {
    void reset();
}

/*
 * The two outcomes of a trim: it either stopped at a bound or it finished.
 */
package unnamed;

public enum TrimResult {
    BoundReached,
    Finished
}

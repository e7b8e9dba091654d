/*
 * Enumerates three policy levels: ignore, respect performance, or respect all.
 */
package unnamed;

public enum RespectPolicy {
    IGNORE,
    RESPECT_PERFORMANCE,
    RESPECT_ALL,
}

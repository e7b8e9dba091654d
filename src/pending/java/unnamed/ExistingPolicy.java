/*
 * Enumerates four policies, REPLACE, KEEP, APPEND and APPEND_OR_REPLACE, for callers to pick from.
 */
package unnamed;

public enum ExistingPolicy {
    REPLACE,
    KEEP,
    APPEND,
    APPEND_OR_REPLACE
}

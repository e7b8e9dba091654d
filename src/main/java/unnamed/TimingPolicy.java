/*
 * Enum with three constants, IMMEDIATE, BOUNDARY and END, in that declared order.
 */
package unnamed;

public enum TimingPolicy {
    IMMEDIATE, BOUNDARY, END
}

/*
 * Enum with a single constant, CHECK_SAME_VALUES_BEFORE_SET, and no fields or methods.
 */
package unnamed;

public enum SameValueCheck {
    CHECK_SAME_VALUES_BEFORE_SET,
}

/*
 * Defines a fixed set of four review modes, two of them deny variants.
 */
package unnamed;

public enum ReviewModeType {
    OTP_REVIEW_MODE,
    REVIEW_HINT_MODE,
    DENY_MODE,
    DENY_BLOCK_MODE
}

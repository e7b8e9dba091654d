package unnamed;

/**
 * <p>
 * Much Zxing encoding processes requires some data that can be provided through hints in the library. They are the
 * encoding hints keys
 */
public enum EncodeHintKey {
    ERROR_CORRECTION,
    CHARACTER_SET,
    DATA_MATRIX_SHAPE,
    /**
     * Deprecated keys are kept because removing them would shift later ordinals.
     */
    @Deprecated
    MIN_SIZE,
    @Deprecated
    MAX_SIZE,
    MARGIN,
    PDF417_COMPACT,
    PDF417_COMPACTION,
    PDF417_DIMENSIONS,
    AZTEC_LAYERS,
    QR_VERSION,
    GS1_FORMAT
}

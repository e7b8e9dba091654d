package unnamed

/**
 * The constructor is internal; callers outside the module start from IDENTITY.
 */
data class TextGeometricTransform internal constructor(
    val scaleX: Float = 1f,
    val skewX: Float = 0f
) {

    companion object {
        // No scaling and no skew
        val IDENTITY = TextGeometricTransform()
    }
}

package unnamed

/**
 * Each text value is the same as its constant's name.
 */
enum class AppVariant(private val text: String) {
    SYTETOR("SYTETOR"),
    SYTETOR_APP_GALLERY("SYTETOR_APP_GALLERY");

    /**
     * Empty, but lets extensions be declared on the companion.
     */
    companion object
}

/*
 * Enumerates build variants, each carrying a text equal to its own constant name.
 */
package unnamed

enum class AppVariant(private val text: String) {
    SYTETOR("SYTETOR"),
    SYTETOR_APP_GALLERY("SYTETOR_APP_GALLERY"),
    ICHARGE("ICHARGE"),
    ICHARGE_APP_GALLERY("ICHARGE_APP_GALLERY"),
    WE53_PRODUCTION("WE53_PRODUCTION");

    companion object
}

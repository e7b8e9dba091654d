/*
 * Two-state open/close enum, each constant holding a private lowercase text.
 */
package unnamed

enum class OpenCloseState(private val text: String) {
    OPEN("open"),
    CLOSE("close");

    companion object {}

}

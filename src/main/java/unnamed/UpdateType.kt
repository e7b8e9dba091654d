/*
 * Lists three update modes, each paired with a lowercase text label.
 */
package unnamed

enum class UpdateType(private val text: String) {
    NONE("none"),
    UPDATE("update"),
    UPDATE_ALWAYS("update_always");

    companion object
}

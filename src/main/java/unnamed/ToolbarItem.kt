/*
 * Holds one toolbar entry: its title, icon, optional click handler and optional badge number.
 */
package unnamed

class ToolbarItem(
    val title: String,
    val toolbarIcon: TopBarIcon,
    val onClick: (() -> Unit)? = null,
    val badge: Int? = null
)

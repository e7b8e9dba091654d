package unnamed

/** A screen's toolbar: its title, its navigation icon and its menu (null: none). */
data class ToolbarConfig(
    val title: String,
    val navigationIcon: NavigationIcon,
    val menuId: Int?
)

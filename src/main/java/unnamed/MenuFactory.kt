package unnamed

/**
 * Builds the drawer menu: a short one for guests and the full one for a signed-in user.
 */
interface MenuFactory {
    fun createGuestMenu(): List<MenuItemPresentationModel>

    suspend fun createUserMenu(profile: ProfileUi): List<MenuItemPresentationModel>
}

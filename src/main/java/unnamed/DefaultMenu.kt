package unnamed

/** The menu as the app's MenuFactory builds it. */
class DefaultMenu(private val menuFactory: MenuFactory) : Menu {
    override suspend fun items(profile: ProfileUi?): List<MenuItemPresentationModel> =
        if (profile == null) menuFactory.createGuestMenu() else menuFactory.createUserMenu(profile)
}

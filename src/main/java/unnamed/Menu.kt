package unnamed

/**
 * The drawer's items for whoever is signed in: the guest menu without a profile, else that user's.
 */
interface Menu {
    suspend fun items(profile: ProfileUi?): List<MenuItemPresentationModel>
}

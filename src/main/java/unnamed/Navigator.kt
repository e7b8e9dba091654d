package unnamed

import io.reactivex.Single

/**
 * The legacy SMS code screen's way on: back from it on the app's screen router, and the user it has
 * just signed in (the stored access token and the deeplink's company data).
 */
class Navigator(
    private val router: ScreenNavigator,
    private val deeplinkHandler: AppDeeplinkHandler,
    private val tokenManager: TokenManager,
) {
    fun reset() = router.reset()

    fun loadUser(): Single<AuthUser> = deeplinkHandler.getCompanyDataSingle().map { AuthUser(tokenManager.accessToken, it) }
}

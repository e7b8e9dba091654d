/*
 * Suspends to read the token from its TokenStore, which may yield null.
 */
package unnamed

class AuthTokenProvider(
	@JvmField val appTokenStoreSP: TokenStore
) {

	suspend fun fetchToken(): Token? = appTokenStoreSP.getToken()

}

package unnamed

import kotlinx.coroutines.rx2.await

/** Applies a promo code for the user; true when the server says it was applied. */
class ActivateBonusUseCase(private val profileManager: ProfileManager) {
    suspend fun execute(code: String, forNewUser: Boolean): Boolean =
        profileManager.applyPromoCode(code, forNewUser).await().success
}

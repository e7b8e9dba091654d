package unnamed

import ru.sytetor.android.network.api.ApiService
import ru.sytetor.android.network.request.ShortLinkRequest

/** Reads the user's bonuses from the profile and makes the invite link for the user's own code. */
class GetBonusesUseCase(private val api: ApiService) {
    suspend fun execute(): Bonus {
        val user = api.getProfileSuspend().data.attributes
        val link = user.promotionalCode?.let { api.createShortLink(ShortLinkRequest("ru.sytetor://main?code=$it")).short_link }
        return Bonus(user.bonusScope, user.promotionalCode, link.orEmpty(), user.areBonusesAvailable == true,
            Currency2.fromZone(user.zone.orEmpty()))
    }
}

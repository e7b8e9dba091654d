/*
 * Converts between the network user (UserData with its attributes) and the Realm profile, matching
 * the constructor arguments by position.
 */
package unnamed

import ru.sytetor.android.network.response.UserAttributes
import ru.sytetor.android.network.response.UserData

class ProfileDataMapper {

    /**
     * The attribute named bonusScope fills the profile's bonusScore. id and type come from the
     * outer UserData, not from the attributes.
     */
    fun toProfileData(user: UserData): ProfileData = with(user.attributes) {
        ProfileData(
            user.id, user.type, ballance, email, firstName, image, lastName, phone, status, zone, bonusScope,
            promotionalCode, takenOrdersCount, areBonusesAvailable, userType, isNewRegisteredUser, debtAmount,
            cardAuthorizationCurrency, additionalChargersAvailable, freeAmount, shouldTakeOrderBySubscription,
            showBanner
        )
    }

    fun toUserData(profile: ProfileData): UserData = with(profile) {
        // The ninth UserAttributes argument has no profile field behind it and is always null, so
        // that value is lost on a round trip through the profile.
        UserData(
            UserAttributes(
                ballance, email, firstName, image, lastName, phone, status, zone, null, bonusScore,
                promotionalCode, takenOrdersCount, areBonusesAvailable, userType, isNewRegisteredUser, debtAmount,
                cardAuthorizationCurrency, additionalChargersAvailable, freeAmount, shouldTakeOrderBySubscription,
                showBanner
            ),
            id,
            type
        )
    }
}

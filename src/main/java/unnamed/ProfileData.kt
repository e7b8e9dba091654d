/*
 * Realm model of the cached profile. Realm needs the class to be open and every constructor
 * argument to have a default so it can create and fill instances itself. id is the primary key, so
 * each stored profile has a distinct id.
 */
package unnamed

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

/**
 * The stored copy of the signed-in user's profile (Realm class ProfileDbEntity).
 */
@RealmClass(name = "ProfileDbEntity")
open class ProfileData(
    @PrimaryKey var id: String = "",
    var type: String = "",
    var ballance: Int = 0,
    var email: String? = null,
    var firstName: String? = null,
    var image: String? = null,
    var lastName: String? = null,
    var phone: String? = null,
    var status: String? = null,
    var zone: String? = null,
    var bonusScore: Int = 0,
    var promotionalCode: String? = null,
    var takenOrdersCount: Int = 0,
    var areBonusesAvailable: Boolean? = null,
    var userType: String? = null,
    var isNewRegisteredUser: Boolean = false,
    var debtAmount: Double? = null,
    var cardAuthorizationCurrency: String? = null,
    var additionalChargersAvailable: Int = 0,
    var freeAmount: Boolean = false,
    var shouldTakeOrderBySubscription: Boolean? = null,
    var showBanner: Boolean? = null
) : RealmObject() {

    fun hasNewUserBonus(): Boolean = isNewRegisteredUser

    fun bonusPoints(): Int = bonusScore

    fun phone(): String? = phone

    /**
     * bonusAmount reads ballance, not bonusScore, while bonusPoints reads bonusScore, so the two
     * report different fields.
     */
    fun bonusAmount(): Double = ballance.toDouble()

    fun currencyCode(): String? = cardAuthorizationCurrency

    /**
     * On a managed Realm object this assignment must run inside a write transaction, as Realm
     * requires for every field change.
     */
    fun setDebtAmount(amount: Double) {
        debtAmount = amount
    }
}

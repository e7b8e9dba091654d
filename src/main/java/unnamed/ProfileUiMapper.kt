/*
 * Maps a network user to the drawer header's ProfileUi.
 */
package unnamed

import ru.sytetor.android.network.response.UserData

class ProfileUiMapper {

    fun toProfileUi(user: UserData): ProfileUi = with(user.attributes) {
        // name skips a missing first or last name, so "Ann" with no last name gives "Ann" and two
        // missing names give "". badgeCount is 1 only when bonuses are available and the score is
        // above 0.
        ProfileUi(
            userId = user.id,
            name = listOfNotNull(firstName, lastName).joinToString(" "),
            phone = phone,
            bonusScore = bonusScope,
            badgeCount = if (areBonusesAvailable == true && bonusScope > 0) 1 else 0,
            paymentZone = zone,
            takenOrdersCount = takenOrdersCount
        )
    }
}

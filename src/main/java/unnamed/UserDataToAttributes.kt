/*
 * Extracts the attributes from user data as a function object that stream map calls can use.
 */
package unnamed

import ru.sytetor.android.network.response.UserAttributes
import ru.sytetor.android.network.response.UserData

object UserDataToAttributes : (UserData) -> UserAttributes {
    override fun invoke(userData: UserData): UserAttributes {
        return userData.attributes
    }
}

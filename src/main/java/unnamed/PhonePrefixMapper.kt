/*
 * Returns a copy of the user attributes with a plus sign prepended to the phone, so "123" becomes
 * "+123".
 */
package unnamed

import ru.sytetor.android.network.response.UserAttributes

object PhonePrefixMapper : (UserAttributes) -> UserAttributes {
    override fun invoke(attributes: UserAttributes): UserAttributes {
        return attributes.copy(phone = "+${attributes.phone}")
    }
}

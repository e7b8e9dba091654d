package unnamed

/** A string one holder shares and resets: the access token last got by a refresh (AccessTokenAuthenticator). */
class ResettableString {
    @JvmField
    var value: String = ""
}

package unnamed

/** Which legacy password flow asks for the SMS code: a sign-in, a password recovery or a registration. */
enum class AuthFlowType {
    AUTHORIZATION,
    AUTHORIZATION_PHONE_RECOVERY,
    REGISTRATION
}

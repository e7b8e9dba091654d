package unnamed

/** How the SMS code screen signs the user in: by the phone alone (the v3 login and confirm). */
enum class AuthorizationType {
    AUTHORIZATION_BY_PHONE_ONLY
}

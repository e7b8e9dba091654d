package unnamed

/** How users sign in: by a code sent to their phone (the new sign-in), with no password to change. */
object SignInFlags {
    const val NEW_SIGN_IN = true
}

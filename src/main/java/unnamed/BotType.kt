package unnamed

/** The messengers whose sign-in bots the app can open. */
enum class BotType(val packageName: String) {
    TELEGRAM("org.telegram.messenger"),
    WHATSAPP("com.whatsapp"),
    VIBER("com.viber.voip")
}

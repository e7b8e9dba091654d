package unnamed

/**
 * Sign-in through the Telegram or WhatsApp bot needs that messenger on the device; with neither
 * installed, the phone number is the only way to sign in.
 */
class IsOnlyPhoneRegistrationTypeAvailableUseCase(private val botManager: MessengerBotLauncher) {
    operator fun invoke(): Boolean =
        listOf(BotType.TELEGRAM, BotType.WHATSAPP).none { botManager.isPackageInstalled(it.packageName) }
}

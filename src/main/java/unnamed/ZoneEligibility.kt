package unnamed

/** Whether a profile's zone offers SberPay beside the card (the Sber zone). */
object ZoneEligibility {
    fun check(profile: ProfileUi): Boolean = profile.zone().isSberPayEnabled()
}

package unnamed

/**
 * What the legacy password screens hand to the SMS code screen (ShowRecoveryCodeCommand): the wait
 * before a new code in seconds, the flow, the phone and the password and e-mail that go with it, when
 * the code was sent, and the verification method.
 */
data class RecoveryCodeParams(
    val nextEventWait: Int,
    val flowType: AuthFlowType,
    val phone: String,
    val password: String?,
    val email: String?,
    val sendTime: String?,
    val verificationMethod: String?,
) {
    companion object {
        @JvmStatic
        fun create(nextEventWait: Int, flowType: AuthFlowType, phone: String, password: String?, email: String?,
                   sendTime: String?, verificationMethod: String?) =
            RecoveryCodeParams(nextEventWait, flowType, phone, password, email, sendTime, verificationMethod)
    }
}

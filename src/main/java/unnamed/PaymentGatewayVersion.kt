package unnamed

/**
 * The user's debt-repay API: V1 is POST users/debt_repay, V2 is POST api/v2/user/pay_debt with the
 * result on the payments socket.
 */
enum class PaymentGatewayVersion(val value: String) {
    V1("v1"),
    V2("v2");

    companion object {
        /** Unknown or missing values are treated as V1 by callers (null here). */
        fun fromValue(value: String?): PaymentGatewayVersion? =
            values().firstOrNull { it.value.equals(value, ignoreCase = true) }
    }
}

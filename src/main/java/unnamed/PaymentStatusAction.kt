package unnamed

/** What the app shows for a payment status on the PaymentsChannel. */
enum class PaymentStatusAction {
    SHOW_WEBVIEW, SHOW_SUCCESS, SHOW_ERROR, UNSUPPORTED;

    companion object {
        fun fromStatus(status: String?): PaymentStatusAction = when (status) {
            "need_payment" -> SHOW_WEBVIEW
            "success" -> SHOW_SUCCESS
            "error", "failed" -> SHOW_ERROR
            else -> UNSUPPORTED
        }
    }
}

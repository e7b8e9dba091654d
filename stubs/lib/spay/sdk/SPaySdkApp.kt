// Stand-in for the SberPay SDK's spay.sdk.SPaySdkApp (private SDK, not served here). Payment
// service: plain stand-in; SberPay is never available here, so initialization reports a config
// error, the readiness check answers NotReady and a payment ends in PaymentResult.Error. It never
// reports a successful payment.
package spay.sdk

import android.app.Application
import android.content.Context
import spay.sdk.api.InitializationResult
import spay.sdk.api.PaymentResult
import spay.sdk.api.SPaySdkInitConfig
import spay.sdk.api.SdkReadyCheckResult

class SPaySdkApp private constructor() {
    private var initConfig: SPaySdkInitConfig? = null

    fun initialize(application: Application, config: SPaySdkInitConfig) {
        initConfig = config
        config.initResultCallback(InitializationResult.ConfigError(NOT_AVAILABLE))
    }

    fun isReadyForSPaySdk(context: Context, callback: (SdkReadyCheckResult) -> Unit) {
        callback(SdkReadyCheckResult.NotReady(NOT_AVAILABLE))
    }

    fun payWithBankInvoiceId(
        context: Context,
        apiKey: String,
        merchantLogin: String,
        bankInvoiceId: String,
        mdOrder: String,
        returnApp: String,
        initPaymentCallback: (PaymentResult) -> Unit,
    ) {
        initPaymentCallback(PaymentResult.Error(NOT_AVAILABLE))
    }

    companion object {
        private const val NOT_AVAILABLE = "SberPay SDK is not available here"
        private val sdk: SPaySdkApp by lazy { SPaySdkApp() }

        @JvmStatic
        fun getInstance(): SPaySdkApp = sdk
    }
}

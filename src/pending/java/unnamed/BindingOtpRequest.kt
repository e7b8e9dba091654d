/*
 * Wraps the phone number in a binding OTP request body and hands it to the API's request executor.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import spay.sdk.domain.model.request.CreateBindingOtpRequestBody

internal class BindingOtpRequest(private val api: BindingApi, private val phone: String) {

    suspend fun send() {
        api.requestExecutor.execute(
            SyncRequest.SPSend(CreateBindingOtpRequestBody(phone), true),
            Dispatchers.b()
        )
    }
}

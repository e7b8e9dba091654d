/*
 * Charges a mobile-pay cryptogram against an order through the payment API. It then maps the
 * response to one of three results: Success, a Show3ds carrying the transaction's 3-D Secure
 * details, or Fail.
 */
package ru.sytetor.android.payments

import ru.sytetor.android.presentation.payment.card.PaymentZone

suspend
fun chargeMobilePay(
	cryptogram: String?,
	orderId: Int?,
	service: PaymentService,
	paymentZone: PaymentZone?,
): ChargePaymentResult
{
	val response = service.api.chargeMobilePay(
		OldRequestBody(
			OldRequestBodyData(
				OldRequestBodyDataAttributes(cryptogram, orderId, null, null)
			)
		)
	)
	// Success is checked first, so a successful response never yields Show3ds, even when it
	// carries an acsUrl.
	return when {
		response.isSuccess             ->
			ChargePaymentResult.Success.INSTANCE
		response.data.transactionInfo.acsUrl != null -> {
			// A null zone or any code other than the four listed falls back to RUS; for example, a
			// null paymentZone gives a null userInZone, which maps to PaymentZone.RUS.
			val userInZone = paymentZone?.zoneCode()
			ChargePaymentResult.Show3ds(
				TransactionOld(
					transactionId = response.data.transactionInfo.transactionId,
					paReq = response.data.transactionInfo.paReq,
					acsUrl = response.data.transactionInfo.acsUrl,
					callbackUrl = response.data.transactionInfo.callbackUrl,
					paymentZone = when (userInZone) {
						"KAZ"       -> PaymentZone.KAZ
						"RUS"       -> PaymentZone.RUS
						"KZBZ"      -> PaymentZone.KZBZ
						"KZ_CHARGE" -> PaymentZone.KZ_CHARGE
						else        -> PaymentZone.RUS
					}
				)
			)
		}
		else                           ->
			ChargePaymentResult.Fail.INSTANCE
	}
}

/*
 * Stores the discount flag and the state on the view model first. Only when the middle flag is
 * true does it emit the UnsupportedDevice effect and send a product_error analytics event.
 */
package unnamed

internal class UnsupportedDeviceHandler(
    private val vm: PowerBankCheckViewModel,
    private val errorCode: Int,
) : (PaymentSummaryTriple<PowerBankCheckState, Boolean, Boolean>) -> Unit {
    override fun invoke(triple: PaymentSummaryTriple<PowerBankCheckState, Boolean, Boolean>) {
        handleResult(triple)
    }

    private fun handleResult(triple: PaymentSummaryTriple<PowerBankCheckState, Boolean, Boolean>) {
        val (state, isUnsupported, discountAvailable) = triple
        vm.setDiscountAvailable(discountAvailable)
        vm.setViewState(state)
        if (isUnsupported) {
            vm.uiEffect(PowerBankCheckEffect.UnsupportedDevice)
            // The event carries the error code as text under vending, plus a fixed Russian message
            // saying the device does not support this function.
            vm.analyticsSender.a(
                "product_error", linkedMapOf(
                    "vending" to errorCode.toString(),
                    "Error_message" to "Аппарат не поддерживает эту функцию",
                )
            )
        }
    }
}

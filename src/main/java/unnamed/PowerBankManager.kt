package unnamed

import ru.sytetor.android.network.response.location.id.LocationIdResponse
import ru.sytetor.android.network.response.location.id.VendingDtoV3

/**
 * Keeps the state of the current power-bank take: the active order and the failed number entries
 * of this visit. update() starts a fresh visit when the main screen or the scanner is shown.
 */
class PowerBankManager {

    @Volatile
    private var errorCount: Int = 0

    @Volatile
    var activeOrderId: Int? = null
        private set

    /** Starts a new visit: failed entries of the last one no longer count. */
    fun update() {
        errorCount = 0
    }

    fun setActiveOrderId(orderId: Int?) {
        activeOrderId = orderId
    }

    fun getErrorCount(): Int = errorCount

    /** The power bank goes back into the station with this number: no order is active any more. */
    fun onOrderFinished(vendingNumber: Int) {
        activeOrderId = null
    }

    /** The station chosen for this take (its number checked). */
    @Volatile
    var vending: VendingDtoV3? = null
        private set

    fun setVending(vending: VendingDtoV3?) {
        this.vending = vending
    }

    /** The number of the station chosen for this take, when one was chosen by number. */
    @Volatile
    private var vendingId: Int? = null

    fun currentVendingId(): Int? = vendingId

    fun currentVending(): VendingDtoV3? = vending

    fun setCurrentVending(vending: VendingDtoV3?) = setVending(vending)

    // The legacy station check (PowerBankCheckingPresenter): the station's number and its location
    // (GET locations/{id}), kept between the check's steps; a return goes to the number it names.
    @Volatile
    private var locationResponse: LocationIdResponse? = null

    fun saveVendingNumber(number: Int) { vendingId = number }

    fun getVendingNumber(): Int? = vendingId

    fun setFinishingVendingNumber(number: Int) = saveVendingNumber(number)

    fun saveLocationResponse(response: LocationIdResponse) { locationResponse = response }

    fun getLocationResponse(): LocationIdResponse? = locationResponse
}

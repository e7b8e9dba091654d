/*
 * Wraps the network API, the payment-service API and a key-value store behind one object for the
 * payment and rent screens. Lease status, banner count and flags, the info flag and the card flag
 * live in the store. Network calls return Rx types, and most of them are moved onto the IO
 * scheduler here. The order id, first payment amount and client secret live only in memory.
 * waitForRentStart polls the stored lease status until it turns active.
 */
package unnamed

import io.reactivex.Completable
import io.reactivex.CompletableTransformer
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers.mainThread
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.rx2.rxSingle
import java.util.concurrent.TimeUnit
import ru.sytetor.android.network.api.ApiService
import ru.sytetor.android.network.request.orderfinish.OrderFinishRequest
import ru.sytetor.android.network.request.orders.OrdersRequest
import ru.sytetor.android.network.response.orders.OrdersResponse
import ru.sytetor.android.network.response.card.CardResponse
import ru.sytetor.android.network.response.orderfinish.OrderFinishResponse
import ru.sytetor.android.network.response.orders_v2.OrdersResponseV2
import ru.sytetor.android.payments.AddCardV2RequestBody
import ru.sytetor.android.payments.PaymentServiceApi
import ru.sytetor.android.payments.RequestResponse

class PaymentManager(
    private val api: ApiService,
    private val paymentServiceApi: PaymentServiceApi,
    private val profileManager: ProfileManager,
    private val preferencesLease : PreferenceStore2
) {

    /**
     * Holds whatever setLeaseStatus last stored; clearLeaseStatus writes null.
     */
    private fun getLeaseStatus(): String? {
        return preferencesLease.getString("LEASE_STATUS")
    }

    fun getBannerCount(): Int {
        return preferencesLease.getInt("BANNER")
    }

    fun isInfoShown(): Boolean {
        return preferencesLease.getBoolean("INFO")
    }

    /** Runs a request of the payment screens on the IO scheduler. */
    fun transformer() = CompletableTransformer { it.subscribeOn(Schedulers.io()) }

    fun getUserCards(): Single<CardResponse> {
        return api.userCards().subscribeOn(Schedulers.io())
    }

    /** Loads the user's cards and records whether there is one, as PaymentService.setCardAdded(CardResponse) does. */
    fun loadPaymentMethods(): Single<CardResponse> =
        getUserCards().doOnSuccess { preferencesLease.putBoolean("CARD", it.data.isNotEmpty()) }

    /**
     * Whether the user has a payment card: the flag PaymentService keeps in this same store
     * (key "CARD") when a card is added or removed, and loadPaymentMethods when the cards load.
     */
    val isCardAdded: Boolean
        get() = preferencesLease.getBoolean("CARD")

    fun isLeaseActive(): Boolean {
        // True only for the ACTIVE or SWALLOW_CHARGER status value; every other stored status
        // gives false.
        return getLeaseStatus() == LeaseStatus.ACTIVE.value() || getLeaseStatus() == LeaseStatus.SWALLOW_CHARGER.value()
    }

    fun clearLeaseStatus() {
        preferencesLease.putString("LEASE_STATUS", null)
    }

    fun finishOrder(orderId: Int): Single<OrderFinishResponse> {
        return api.ordersFinish(OrderFinishRequest(orderId))
            .subscribeOn(Schedulers.io())
    }

    /**
     * resetDebt runs only after payDebt succeeds, so a failed payment leaves the profile's debt
     * untouched.
     */
    fun settleDebt(): Completable {
        return api.payDebt()
            .flatMapCompletable { profileManager.resetDebt() }
            .subscribeOn(Schedulers.io())
    }

    /**
     * No scheduler is applied here, unlike settleDebt.
     */
    fun settleDebtV2(): Single<OrdersResponseV2> {
        return api.payDebtV2()
    }


    fun setLeaseStatus(status: String?) {
        preferencesLease.putString("LEASE_STATUS", status)
    }

    fun setBannerShown(shown: Boolean) {
        // Written under "BANNER_IS_SHOW", a separate key from the "BANNER" count.
        preferencesLease.putBoolean("BANNER_IS_SHOW", shown)
    }

    fun setBannerCount(count: Int) {
        preferencesLease.putInt("BANNER", count)
    }

    fun setInfoShown(shown: Boolean) {
        preferencesLease.putBoolean("INFO", shown)
    }

    fun delayTenSeconds(): Completable {
        // Completes after 10 s and delivers completion on the Android main thread.
        return Completable.timer(10000L, TimeUnit.MILLISECONDS)
            .observeOn(mainThread())
    }

    fun updateCardV2(zone: String): Single<RequestResponse> {
        // The caller chooses the zone; the payment system is always "web_card".
        val body = AddCardV2RequestBody(zone, paymentSystem = "web_card")

        // rxSingle runs the suspending call in a coroutine and emits its return value, or its
        // exception as an error.
        return rxSingle {
            paymentServiceApi.addCardV2(body)
        }
    }

    // The legacy station check's order (PowerBankCheckingPresenter): POST orders with the station's
    // number, the order it answers with, and the wait until the rent is active.
    private var orderId: Int? = null
    private var firstPaymentAmount: Int? = null
    private var clientSecret: String? = null

    /**
     * Unlike getUserCards, no scheduler is applied here.
     */
    fun createOrder(request: OrdersRequest): Single<OrdersResponse> = api.createOrder(request)

    fun setOrderId(id: Int) { orderId = id }

    /**
     * Null until setOrderId has been called.
     */
    fun getOrderNumber(): Int? = orderId

    fun setFirstPaymentAmount(amount: Int) { firstPaymentAmount = amount }

    fun setClientSecret(secret: String?) { clientSecret = secret }

    /**
     * Checks once a second, first at 1 s. It completes on the first tick where isLeaseActive is
     * true and keeps polling until then, unless disposed.
     */
    fun waitForRentStart(): Completable =
        Observable.interval(1, TimeUnit.SECONDS).filter { isLeaseActive() }.firstOrError().ignoreElement()
}

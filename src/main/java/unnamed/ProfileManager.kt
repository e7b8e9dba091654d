/*
 * Keeps the user's profile in local storage, loaded from ApiService, and tracks recent bonus
 * activations in a preference store. Reads prefer the stored copy: getProfile syncs only when the
 * local read fails, and the profile flow calls the server only when a minute has passed since
 * throttleClock was last stamped. profileRemote also stamps that clock. syncProfile,
 * syncProfileSuspend and applyPromoCode set the bonus keys, isBonusActivated reads them, and
 * clearRecentBonus and markNewUserCongratulated reset them. Rx chains run on Schedulers.io() and
 * flows on Dispatchers.IO.
 */
package unnamed

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.transform
import ru.sytetor.android.network.api.ApiService
import ru.sytetor.android.network.response.BonusApplyResponse
import ru.sytetor.android.network.response.UserData
import ru.sytetor.android.presentation.payment.card.PaymentZone
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.reactive.asFlow
import timber.log.Timber

class ProfileManager(
    private val realmHelper: RealmRepository,
    private val profileDataMapperX: ProfileDataMapper,
    private val profileUiMapper: ProfileUiMapper,
    private val resourceManager: ResourceProvider,
    private val courierManager: CourierManager,
    private val tokenManager: TokenManager,
    private val api: ApiService,
    private val preferencesLease: PreferenceStore2
) {

    private var currentPhone: String? = null
    /**
     * Holds the epoch millis of the last profile emission. The start value of 60000 lies so far in
     * the past that the first collection of profile counts as stale and goes remote if a token
     * exists.
     */
    private val throttleClock: MutableStateFlow<Long> = FlowUtils.stateFlowOf(60000L)

    /**
     * Runs before the profile is saved. A profile without a new-user bonus, or with 0 points,
     * leaves the stored bonus keys untouched.
     */
    private fun applyProfileBonus(profile: ProfileData) {
        if (!profile.hasNewUserBonus() || profile.bonusPoints() == 0) return
        preferencesLease.putBoolean("RECENT_BONUS_ACTIVATION_FOR_NEW_USER", true)
        preferencesLease.putInt("RECENT_BONUS_POINTS", profile.bonusPoints())
    }

    private fun getUserTypeSingle(): Single<UserType> =
        getProfile().map { UserType.fromValue(it.attributes.userType) }

    /**
     * The new-user flag is left set, but with the points at 0 isBonusActivated still returns
     * false.
     */
    fun clearRecentBonus() {
        preferencesLease.putBoolean("RECENT_BONUS_ACTIVATION", false)
        preferencesLease.putInt("RECENT_BONUS_POINTS", 0)
    }

    fun markNewUserCongratulated() {
        preferencesLease.putBoolean("RECENT_BONUS_ACTIVATION_FOR_NEW_USER", false)
        preferencesLease.putBoolean("NEW_USER_WAS_CONGRATULATED", true)
        preferencesLease.putInt("RECENT_BONUS_POINTS", 0)
    }

    fun setCurrentPhone(phone: String?) { currentPhone = phone }

    /**
     * Example: after applyPromoCode("X") answers 100 points, the activation flag is true and the
     * points are 100, so the result is true. After clearRecentBonus it is false. A new-user
     * activation counts only until markNewUserCongratulated runs. The courier type is always
     * false.
     */
    fun isBonusActivated(): Single<Boolean> = getUserTypeSingle().map { userType ->
        when (userType) {
            UserType.NONE -> {
                (
                    preferencesLease.getBoolean("RECENT_BONUS_ACTIVATION")
                    || (
                        preferencesLease.getBoolean("RECENT_BONUS_ACTIVATION_FOR_NEW_USER")
                        && !preferencesLease.getBoolean("NEW_USER_WAS_CONGRATULATED")
                    )
                )
                && preferencesLease.getInt("RECENT_BONUS_POINTS") != 0
            }
            UserType.YANDEX_EATS_COURIER -> false
        }
    }

    /**
     * The bonus keys are written before the save, and currentPhone is set from the fetched
     * profile. A failed request ends the Completable with that error and saves nothing.
     */
    fun syncProfile(): Completable =
        api.getProfile()
            .map { profileDataMapperX.toProfileData(it.data) }
            .doOnSuccess(::applyProfileBonus)
            .flatMapCompletable { profile ->
                setCurrentPhone(profile.phone())
                Completable.fromAction { realmHelper.save(profile) }
            }
            .subscribeOn(Schedulers.io())

    /** Keeps the profile that a request answered with (change password), as syncProfile keeps GET users'. */
    fun saveProfile(data: UserData): Completable = Completable.fromAction { realmHelper.save(profileDataMapperX.toProfileData(data)) }

    /**
     * Same steps as syncProfile as a cold flow, except that currentPhone is left as it is.
     */
    fun syncProfileSuspend(): Flow<ProfileData> = flow { emit(api.getProfileSuspend()) }
        .map { it.data }
        .map { profileDataMapperX.toProfileData(it) }
        .onEach { applyProfileBonus(it) }
        .onEach { realmHelper.save(it) }
        .flowOn(Dispatchers.IO)

    /**
     * On success exactly one of the two activation flags is true, and the points come from the
     * response. A failed request leaves the preferences unchanged.
     */
    fun applyPromoCode(promoCode: String, forNewUser: Boolean = false): Single<BonusApplyResponse> =
        api.applyPromoCode(promoCode)
            .doOnSuccess { response ->
                if (forNewUser) {
                    preferencesLease.putBoolean("RECENT_BONUS_ACTIVATION_FOR_NEW_USER", true)
                    preferencesLease.putBoolean("RECENT_BONUS_ACTIVATION", false)
                } else {
                    preferencesLease.putBoolean("RECENT_BONUS_ACTIVATION", true)
                    preferencesLease.putBoolean("RECENT_BONUS_ACTIVATION_FOR_NEW_USER", false)
                }
                preferencesLease.putInt("RECENT_BONUS_POINTS", response.bonus_points)
            }
            .subscribeOn(Schedulers.io())

    fun changePromoCode(promoCode: String?): Single<BonusApplyResponse> =
        api.changePromoCode(promoCode).subscribeOn(Schedulers.io())

    fun getProfile(): Single<UserData> {
        // Any error from the local read, including an empty result, triggers a sync and then a
        // second local read. A sync failure reaches the subscriber.
        return getLocalProfile().toSingle().onErrorResumeNext {
            syncProfile().andThen(getLocalProfile()).toSingle()
        }
    }

    fun getLocalProfile(): Maybe<UserData> =
        realmHelper.findFirst(ProfileData::class.java)
            .map { profileDataMapperX.toUserData(it) }
            .toMaybe()
            .subscribeOn(Schedulers.io())

    fun getProfileWithFallback(): Flow<UserData> = getProfile().toFlowable().asFlow()

    fun getRecentBonusPoints(): Int = preferencesLease.getInt("RECENT_BONUS_POINTS")

    fun getPreferences(): PreferenceStore2 { return preferencesLease }

    // Loads the remote profile when the last load is over a minute old, otherwise the stored one
    // (named apart from getProfile() on the JVM so that Java callers can tell them apart)
    @get:JvmName("getProfileFlow")
    val profile: Flow<ProfileUi>
        get() = throttleClock
            .take(1)
            .map { System.currentTimeMillis() - it >= 60000L }
            .transform { shouldRefresh ->
                if (shouldRefresh && tokenManager.hasToken()) {
                    emitAll(profileRemote())
                } else {
                    // If the stored read fails, the remote profile is used only when a token
                    // exists; otherwise the flow ends empty. Local emissions also stamp
                    // throttleClock through the onEach below, so each one restarts the minute.
                    emitAll(
                        realmHelper.findFirst(ProfileData::class.java)
                            .toFlowable()
                            .asFlow()
                            .map { profileDataMapperX.toUserData(it) }
                            .catch { if (tokenManager.hasToken()) this@transform.emitAll(profileRemote()) }
                            .map { profileUiMapper.toProfileUi(it) }
                    )
                }
            }
            .onEach { throttleClock.emit(System.currentTimeMillis()) }
            .catch { Timber.d(it) }
            .flowOn(Dispatchers.IO)

    /**
     * The user data is saved before it is mapped to UI. Errors are only logged, so the flow
     * completes without items and the clock keeps its old stamp.
     */
    fun profileRemote(): Flow<ProfileUi> =
        api.getProfile()
            .map { it.data }
            .doOnSuccess { realmHelper.save(profileDataMapperX.toProfileData(it)) }
            .map { profileUiMapper.toProfileUi(it) }
            .toFlowable()
            .asFlow()
            .onEach { throttleClock.emit(System.currentTimeMillis()) }
            .catch { Timber.d(it) }
            .flowOn(Dispatchers.IO)

    /**
     * Always syncs first, and a sync error fails the Maybe. A bonus of 0 or below yields an empty
     * Maybe. A missing or unmatched currency code leaves the name as an empty string after the
     * formatted amount.
     */
    fun getBonusLabel(): Maybe<String> =
        syncProfile().toSingle { Unit }
            .flatMap { getLocalProfile().toSingle() }
            .map { profileDataMapperX.toProfileData(it) }
            .filter { it.bonusAmount() > 0.0 }
            .map { profile ->
                val currencyName = profile.currencyCode()
                    ?.let { Currency2.fromIsoCode(it) }
                    ?.localizedName(resourceManager.context())
                    ?: ""
                "${PriceFormatter.format(profile.bonusAmount())} $currencyName"
            }

    /**
     * Blocks the calling thread, and may wait on a network sync if nothing is stored.
     */
    fun getPhone(): String? = getProfile().map { it.attributes.phone }.blockingGet()

    fun getUserZone(): Flow<PaymentZone> { return profile.map { it.zone() } }

    /** The payment API of the user's zone (an unknown zone counts as RUS), which repays the debt. */
    fun paymentGateway(): Maybe<PaymentApiVersion> =
        getProfile().toMaybe().map { PaymentApiVersion.fromZone(it.attributes.zone.orEmpty()) }

    fun clearPreferences() { preferencesLease.clear() }

    /** Signs the user out of this device: the server keeps no session to end, so the user's stored lease data goes. */
    fun signOut(): Single<Unit> = Single.fromCallable { clearPreferences() }

    /**
     * Reads only the stored profile. A null zone becomes the text "null", and that, an unmatched
     * value or a failed read all give false.
     */
    fun isZoneSupported(): Single<Boolean> =
        getLocalProfile().toSingle()
            .map { PaymentZone.fromValue(it.attributes.zone.toString())?.isSupported ?: false }
            .onErrorReturn { false }

    fun isAuthorized(): Boolean = tokenManager.hasToken()

    /**
     * A null debt counts as 0, and a failed read gives false.
     */
    fun hasDebt(): Single<Boolean> =
        getLocalProfile().toSingle()
            .map { (it.attributes.debtAmount ?: 0.0) > 0.0 }
            .onErrorReturn { false }

    /**
     * Zeroes the debt only in local storage, with no API call. It may sync first through
     * getProfile if nothing is stored.
     */
    fun resetDebt(): Completable =
        getProfile()
            .map { profileDataMapperX.toProfileData(it) }
            .map { profile -> profile.setDebtAmount(0.0); profile }
            .flatMapCompletable { profile -> Completable.fromAction { realmHelper.save(profile) } }
            .subscribeOn(Schedulers.io())

    fun getCourierState(): Single<CourierState> {
        if (tokenManager.hasToken()) {
            // The sync runs before the user type is read, so the type comes from fresh data.
            // courierManager gets that type before its active or online state is asked for.
            return syncProfile().andThen(getUserTypeSingle().map { userType ->
                courierManager.setUserType(userType)
                when (userType) {
                    UserType.YANDEX_EATS_COURIER ->
                        if (courierManager.isCourierActive()) CourierState(true)
                        else CourierState()
                    UserType.NONE ->
                        if (courierManager.isCourierOnline()) CourierState(false, true)
                        else CourierState()
                }
            })
        }
        // A guest (no token) gets a default state without any network call.
        return Single.just(CourierState())
    }
}

/*
 * Handles profile-screen intents in an MVI view model: it loads the stored profile into state,
 * opens history, logs out and deletes the account. Intents arrive through onIntent and are
 * dispatched to private handlers that update state, emit one-shot effects and drive the router.
 * Logout and deletion both clear stored users, tokens, the socket and the per-feature managers
 * before routing away. The profile load is an Rx subscription kept in a disposable bag, which
 * onCleared empties.
 */
package unnamed

import retrofit2.HttpException

class ProfileViewModel(
    private val router: ScreenNavigator,
    private val paymentManager: PaymentManager,
    private val tokenManager: TokenManager,
    private val realmHelper: RealmRepository,
    private val pushTokenManager: PushTokenManager,
    private val analyticsManager: AnalyticsTracker,
    private val profileManager: ProfileManager,
    private val batteryManager: LowBatteryNotifier,
    private val socketManager: OrderSocketClient,
    private val subscribeManager: SubscribeManager,
    private val courierManager: CourierManager,
    private val deleteProfileUserUseCase: DeleteProfileUserUseCase,
    private val refreshTokenSynchronizations: ResettableString,
    private val shouldShowAddCardBottomSheetInteractor: PaymentFlowController
) : MviViewModel<ProfileState, ProfileIntent, ProfileEffect>(ProfileState()) {

    /**
     * An HTTP failure with a parsable API error surfaces that error; any other failure, including
     * an HTTP body that cannot be parsed, becomes a generic error effect.
     */
    private val errorConsumer = errorHandler { error: Throwable ->
        when {
            error is HttpException -> {
                val apiError = ApiErrorParser.parse(error)?.error
                if (apiError == null) {
                    uiEffect(ProfileEffect.GenericError)
                    return@errorHandler
                }


                uiEffect(ProfileEffect.ShowError(apiError))
            }

            else -> {
                uiEffect(ProfileEffect.GenericError)
            }
        }
    }


    private val disposables = DisposableBag()

    /**
     * Clears the session synchronously: it records and flushes analytics, removes stored users and
     * resets each manager while loading is shown. It then emits LoggedOut and replaces the top
     * screen with the vending-number screen, marked as coming from the profile.
     */
    private fun logout() {
        analyticsManager.trackEvent("logout")
        analyticsManager.flush()

        realmHelper
            .deleteAll(UserRealm::class.java)
        setState(
            state.startLoading()
        )

        pushTokenManager.clearSentFlag()
        tokenManager.clear()
        socketManager.disconnect()
        paymentManager.clearLeaseStatus()
        batteryManager.resetLastShowDate()
        subscribeManager.reset()
        courierManager.clear()
        shouldShowAddCardBottomSheetInteractor.reset()
        refreshTokenSynchronizations.reset()

        uiEffect(ProfileEffect.LoggedOut)

        setState(
            state.stopLoading()
        )
        router.replaceTopWithRoot(Screens.STARTING.TYPE.NavigateToVendingNumber(fromProfile = true))
    }

    private fun openHistory() {
        analyticsManager.trackEvent("history_menu")
        router.setRootScreen(Screens.MAIN.TYPE.HISTORY())
    }

    /**
     * Runs on the IO coroutine, and the server delete call comes first, so if it throws, all local
     * clearing and routing are skipped.
     */
    private fun deleteProfile() {
        ioCoroutine(errorConsumer) {
            deleteProfileUserUseCase.execute()
            realmHelper.deleteAll(UserRealm::class.java)
            pushTokenManager.clearSentFlag()
            tokenManager.clear()
            socketManager.disconnect()
            paymentManager.clearLeaseStatus()
            batteryManager.resetLastShowDate()
            subscribeManager.reset()
            courierManager.clear()
            profileManager.clearPreferences()
            uiEffect(ProfileEffect.LoggedOut)
            analyticsManager.flush()
            router.setRootScreen(Screens.PROFILE_DELETED.TYPE())
        }
    }

    /**
     * Reads the stored profile, takes its attributes, prefixes the phone with a plus sign and
     * stores the result in state on the main thread. The subscription is kept so that onCleared
     * can dispose it.
     */
    private fun loadProfile() {
        profileManager.getLocalProfile()
            .map(UserDataToAttributes::invoke)
            .map(PhonePrefixMapper::invoke)
            .observeOn(UiSchedulers.mainThread())
            .subscribe { attributes ->
                setState(state.withAttributes(attributes))
            }
            .also { disposables.add(it) }
    }

    /**
     * Account removal starts by emitting a RemoveAccountStart effect. The actual deletion waits
     * for RemoveAccountConfirm, and a cancel is only tracked.
     */
    override suspend fun onIntent(intent: ProfileIntent) {
        when (intent) {
            is ProfileIntent.NavigateBack -> navigateBack()
            is ProfileIntent.OpenHistory -> openHistory()
            is ProfileIntent.Logout -> logout()
            is ProfileIntent.RemoveAccountStart -> {
                analyticsManager.trackEvent("remove_account_start")
                uiEffect(ProfileEffect.RemoveAccountStart)
            }

            is ProfileIntent.RemoveAccountConfirm -> {
                analyticsManager.trackEvent("remove_account_confirm")
                deleteProfile()
                analyticsManager.trackEvent("remove_account_completed")
            }

            is ProfileIntent.RemoveAccountCancel -> {
                analyticsManager.trackEvent("remove_account_cancel")
            }

            is ProfileIntent.NavigateToVending -> {
                router.setScreens(Screens.STARTING.TYPE.NavigateToVendingNumber(fromProfile = true))
            }

            is ProfileIntent.Initialize -> {
                onInitialized()
            }
        }
    }

    /**
     * Disposes the profile subscription before the base cleanup runs.
     */
    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    /**
     * Marks the state as loading before the stored profile is read; this is reached from the
     * Initialize intent.
     */
    override fun onInitialized() {
        setState(state.startLoading())
        loadProfile()
    }

    /**
     * Back navigation is delegated to the router's reset.
     */
    fun navigateBack() {
        router.reset()
    }
}

package ru.sytetor.android.presentation.main

// The rest of class MainPresenter: the members that wait for classes not yet in the build. Merge
// them into MainPresenter.kt once those compile:
// - restorePayment (jobs #9) needs ru.sytetor.android.payments.PaymentService and its restore member
//   (not in the tree);
// - onRegistrationCompleted, navigateByUserType and applyCompanyCode (sign-in through a messenger
//   bot) need unnamed.LoginRepository (AuthManager), whose request signing (HmacSigner) reads
//   EncryptedKeys.
// - the daily ad banner (jobs #8: the onDailyStart block of onFirstViewAttach, observeDeeplinkForBanner,
//   showSubscriptionAdBannerIfAllRequrimentsMet) needs unnamed.YandexBannerUseCase, which reads
//   PaymentService.isCardAdded.
// Constructor parameters to add back:
//     private val authManager: LoginRepository,
//     private val paymentService: PaymentService,
//     private val yandexBannerUseCase: YandexBannerUseCase,
//     private val startSessionDailyManager: StartSessionDailyManager,
// In onFirstViewAttach, after the startSessionManager block:
//         // Guests never get the banner check. For others it waits until deeplink processing
//         // completes.
//         startSessionDailyManager.onDailyStart {
//             if (!tokenManager.isGuest()) {
//                 mainScope.launch(exceptionHandler) {
//                     observeDeeplinkForBanner()
//                 }
//             }
//         }


    fun restorePayment() {
        mainScope.launch {
            // Runs until the pending-payments flow completes. The storage is cleared only
            // afterwards, so an exception while restoring leaves the remaining entries stored.
            screenPaymentStateDataStorage.getState().collect { payment ->
                paymentService.restore(payment)
            }
            screenPaymentStateDataStorage.deleteState()
        }
    }


    private fun navigateByUserType() {
        safeSubscribeSingle(
            profileManager.getProfile()
                .map { it.attributes?.userType.orEmpty() }
                .observeOn(AndroidSchedulers.mainThread()),
            { Timber.d(it) },
            { userType ->
                if (userType == UserType.YANDEX_EATS_COURIER.value) {
                    openScreenDelayed("nav_congratulation_screen")
                } else {
                    openScreenDelayed("nav_map")
                }
            }
        )
    }


    private fun applyCompanyCode(companyData: CompanyData): Single<Unit> {
        return companyData.promoCode?.let { code ->
            if (code.length > 0) {
                profileManager.applyPromoCode(code, true).map { }
            } else {
                Single.just(Unit)
            }
        } ?: Single.just(Unit)
    }


    fun onRegistrationCompleted(regToken: String, sourceMessenger: String) {
        safeSubscribeSingle(
            Single.zip(
                authManager.confirmMessengers(regToken),
                deeplinkManager.getCompanyDataSingle()
            ) { _, companyData -> companyData }
                .flatMap { companyData ->
                    Single.just(companyData).zipWith(profileManager.getProfile()) { data, _ -> data }
                }
                .flatMap { companyData -> applyCompanyCode(companyData) }
                .doFinally { deeplinkManager.clearStore() }
                .flatMap { profileManager.getProfile() }
                .map { it.attributes?.userType.orEmpty() }
                .observeOn(AndroidSchedulers.mainThread()),
            { error ->
                regErrorHandler.handleError(error, null)
                if (error is ApiException) {
                    val code: ApiError? = error.code
                    // The API error code takes precedence over the HTTP code. On 998 the user is
                    // still routed by user type despite the error.
                    if ((code?.code ?: error.httpCode) == 998) {
                        navigateByUserType()
                    }
                }
            },
            { userType ->
                tokenManager.setNewUser(false)
                // Couriers land on the congratulation screen and everyone else on the map, both
                // after the default 3000 ms delay.
                if (userType == UserType.YANDEX_EATS_COURIER.value) {
                    openScreenDelayed("nav_congratulation_screen")
                } else {
                    openScreenDelayed("nav_map")
                }
            }
        )
    }


    private fun observeDeeplinkForBanner() {
        safeSubscribeSingle(
            deeplinkManager.awaitDeeplinkProcessed().observeOn(AndroidSchedulers.mainThread()),
            { },
            { showSubscriptionAdBannerIfAllRequrimentsMet() }
        )
    }


    fun showSubscriptionAdBannerIfAllRequrimentsMet() {
        val mapScreen = MainMapScreen()
        mainScope.launch {
            val canShowBanner = yandexBannerUseCase.execute()
            // canShowBanner is awaited first, and the map must still be the top screen once it
            // returns.
            if (routingStackHolder.isCurrentScreen(mapScreen) && canShowBanner) {
                viewState.setButtonsEnabled(remoteManager.getAdBannerConfig())
            }
        }
    }

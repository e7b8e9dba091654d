/*
 * Assembles the SDK's dependency graph on top of a parent AppComponent and reads that component's
 * providers throughout. The constructor builds everything once, in dependency order. Storage and
 * the API service factory feed a chain of data source, repository, interactor and use-case
 * providers. The use cases feed the SPay data source behind the shared RequestExecutor, and the
 * executor and the mapper feed most controllers. Thirty-one of the resulting factories are
 * gathered into a class-keyed provider map behind moduleProvider. getModule works apart from that
 * map: it pulls current values from the providers and builds a new repository and SPayModule on
 * each call.
 */
package unnamed;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;
/**
 * Every field is public and assigned once in the constructor, so callers reach the same factory
 * instances this component passes to one another.
 */
public final class SPayComponent implements SPayApi {
  /**
   * Parent component whose providers (context, clock, data contract, features handler, auth
   * handler and others) are inputs to most factories built here, and which getModule reads again
   * on every call.
   */
  public final AppComponent appComponent;

  /**
   * Raw Provider, so get() returns Object and callers cast it, as getModule does; a binding of the
   * wrong type surfaces only at run time. Because it is wrapped in DoubleCheck, every get()
   * returns the one storage created on first use.
   */
  public final Provider sPayStorageProvider;

  /**
   * Not wrapped in DoubleCheck; each user receives this factory object itself, so how often a
   * service is created is left to the factory.
   */
  public final ApiServiceFactory apiServiceFactory;

  /**
   * Memoized, so the card, cookie, receipt, refund, password and other factories that take it
   * share one repository instance.
   */
  public final Provider repositoryProvider;

  public final Provider interactorProvider;

  /**
   * Last link of the storage-to-use-case chain; the SPay data source and spasiboController both
   * take it.
   */
  public final Provider useCaseProvider;

  public final DeviceInfoFactory deviceInfoFactory;

  public final Provider sPayDataSourceProvider;

  /**
   * Single executor passed to many controllers, from cards and location through analytics,
   * biometrics and banners.
   */
  public final RequestExecutor requestExecutor;

  /**
   * Memoized mapper, the dependency most widely shared here; most controllers built after it take
   * it.
   */
  public final Provider mapperProvider;

  public final CardController cardController;

  public final InputValidator inputValidator;

  public final LocationController locationController;

  public final PayBindingController paymentController;

  public final BalanceController balanceController;

  public final ProfileController profileController;

  public final PreferencesController preferencesController;

  public final TokenController tokenController;

  public final FeatureController featureController;

  public final SettingsController settingsController;

  public final RouterHolder routerHolder;

  public final HistoryController historyController;

  public final Provider statusProvider;

  public final SPayFacade sPayFacade;

  public final Provider timeProvider;

  public final PushController pushController;

  public final TransactionController transactionController;

  public final NotificationController notificationController;

  public final Provider seamlessAuthFeatureProvider;

  public final CookieController cookieController;

  public final LoyaltyController loyaltyController;

  public final PromoController promoController;

  public final CryptoHolder cryptoHolder;

  /**
   * Registered under AnalyticsKey in the provider map; it takes 29 inputs, so each of them must be
   * assigned before it is built.
   */
  public final InjectorMap injectorMap;

  public final DependencyProvider bonusController;

  public final SpasiboController spasiboController;

  public final CardSyncController cardSyncController;

  public final WalletController walletController;

  public final Provider cookieSyncProvider;

  public final RatingController ratingController;

  public final ReceiptController receiptController;

  public final LimitController limitController;

  public final VerificationController verificationController;

  public final BankController bankController;

  public final CardBinController cardBinController;

  public final OtpController otpController;

  public final RefundController refundController;

  public final HintController hintController;

  public final TokenHolder tokenHolder;

  public final OrderController orderController;

  public final SessionHolder sessionHolder;

  public final SdkConfigController sdkConfigController;

  public final ApiModule authController;

  public final AnalyticsController analyticsController;

  public final LogController logController;

  public final PaymentComponentsFactory sberController;

  public final DeviceController deviceController;

  public final BiometricController biometricController;

  public final SPayAuthorizer_Factory sPayAuthorizerProvider;

  public final DeeplinkController deeplinkController;

  public final LocaleController localeController;

  public final FeeController feeController;

  public final BannerController bannerController;

  public final CheckoutController checkoutController;

  public final SplitController splitController;

  public final SubscriptionController subscriptionController;

  public final RecurrentController recurrentController;

  public final QrController qrController;

  public final WebController webController;

  public final ScreenDependenciesProvider threeDsController;

  public final SbpController sbpController;

  public final DependencyFactory tinkoffController;

  public final PaymentViewModelProvider rewardController;

  public final ViewModelFactory bindingController;

  public final PasswordController passwordController;

  public final PinController pinController;

  public final PollController pollController;

  public final CouponController couponController;

  /**
   * Class-keyed map of 31 factories, fixed when the constructor runs; looking up a key class
   * yields the provider registered for it.
   */
  public final MapProviderFactory injectorMapHolder;

  /**
   * Memoized module provider backed by the map above, so it can only be built once that map
   * exists.
   */
  public final Provider moduleProvider;

  public SPayComponent(AppComponent appComponent, AppModule appModule, ContextModule contextModule,
      StorageModule storageModule, DeviceModule deviceModule, CacheModule cacheModule,
      LocationModule locationModule, ClockModule clockModule, ConfigModule configModule,
      RepositoryModule repositoryModule, SdkModule sdkModule) {
    // Each assignment below reads only fields assigned above it. Reading a blank final field by
    // its simple name before it is assigned does not compile, so any reordering must keep every
    // input above the line that uses it.
    this.appComponent = appComponent;
    // DoubleCheck.provider wraps the factory so the first get() builds the value under a lock and
    // every later get() returns that value; every field built this way is scoped to this component
    // instance.
    this.sPayStorageProvider = DoubleCheck.provider(new SPayStorageFactory(contextModule));
    this.apiServiceFactory = new ApiServiceFactory(deviceModule, appComponent.factoryProvider);
    // Local rather than a field, because only the repository provider just below takes it; nothing
    // else in the component can reach this data source.
    Provider dataSourceProvider = DoubleCheck.provider(
        new DataSourceFactory(repositoryModule, apiServiceFactory, appComponent.contextProvider));
    // Repository, interactor and use-case providers form a chain in which each takes the one
    // before, so these three assignments must stay in this order.
    this.repositoryProvider = DoubleCheck.provider(
        new RepositoryFactory(repositoryModule, dataSourceProvider, appComponent.clockProvider));
    this.interactorProvider = DoubleCheck.provider(
        new InteractorFactory(clockModule, repositoryProvider));
    // The use-case provider also reads the parent's storage and features handler providers.
    this.useCaseProvider = DoubleCheck.provider(
        new UseCaseFactory(locationModule, interactorProvider, appComponent.storageProvider,
            appComponent.featuresHandlerProvider));
    // Plain factory with no DoubleCheck; it is passed to the SPay data source and later to the fee
    // controller.
    this.deviceInfoFactory = new DeviceInfoFactory(deviceModule);
    // Joins the use-case chain with device information; requestExecutor depends on it, so it must
    // be built first.
    this.sPayDataSourceProvider = DoubleCheck.provider(
        new SPayDataSourceFactory(contextModule, appComponent.factoryProvider, useCaseProvider,
            deviceInfoFactory, appComponent.featuresHandlerProvider));
    // Not memoized itself, but it draws on the memoized SPay data source together with the
    // parent's data contract, features handler, scope and resource providers.
    this.requestExecutor = new RequestExecutor(contextModule, sPayDataSourceProvider,
        appComponent.sPayDataContractProvider, appComponent.featuresHandlerProvider,
        appComponent.appScopeProvider, appComponent.resourceManagerProvider);
    // Must precede every controller that maps results; it depends on storage and on the parent's
    // data contract and scope providers.
    this.mapperProvider = DoubleCheck.provider(
        new MapperFactory(contextModule, sPayStorageProvider, appComponent.sPayDataContractProvider,
            appComponent.appScopeProvider));
    this.cardController = new CardController(contextModule, requestExecutor,
        appComponent.contextProvider, mapperProvider, appComponent.sPayDataContractProvider,
        appComponent.featuresHandlerProvider, repositoryProvider);
    // Built here because the location and balance controllers that come next both take it.
    this.inputValidator = new InputValidator(contextModule);
    this.locationController = new LocationController(contextModule, requestExecutor, mapperProvider,
        inputValidator, appComponent.featuresHandlerProvider);
    this.paymentController = new PayBindingController(contextModule, requestExecutor, mapperProvider,
        appComponent.featuresHandlerProvider);
    this.balanceController = new BalanceController(contextModule, requestExecutor, mapperProvider,
        appComponent.sPayDataContractProvider, sPayStorageProvider,
        appComponent.featuresHandlerProvider, inputValidator);
    this.profileController = new ProfileController(contextModule, appComponent.fingerprintSdkProvider, sPayStorageProvider, mapperProvider, appComponent.appScopeProvider);
    this.preferencesController = new PreferencesController(contextModule, appComponent.fingerprintSdkProvider, appComponent.sPayDataContractProvider);
    this.tokenController = new TokenController(contextModule, appComponent.sPayDataContractProvider);
    this.featureController = new FeatureController(contextModule, requestExecutor, appComponent.sPayDataContractProvider);
    this.settingsController = new SettingsController(contextModule, requestExecutor, appComponent.sPayDataContractProvider);
    this.routerHolder = new RouterHolder(requestExecutor, appComponent.sPayDataContractProvider);
    this.historyController = new HistoryController(requestExecutor, mapperProvider, appComponent.featuresHandlerProvider);
    // Memoized, so sPayFacade, the receipt and sbp factories, and the DependencyFactory and
    // PaymentViewModelProvider entries share a single status instance.
    this.statusProvider = DoubleCheck.provider(
        new StatusEventFactory(contextModule, appComponent.featuresHandlerProvider,
            appComponent.sPayDataContractProvider, sPayStorageProvider,
            appComponent.interceptorProvider));
    // Takes the feature, settings, router and history controllers built just above; injectorMap
    // below takes the facade in turn.
    this.sPayFacade = new SPayFacade(featureController, settingsController, routerHolder,
            historyController, appComponent.sPayDataContractProvider, sPayStorageProvider,
            statusProvider, appComponent.interceptorProvider);
    // Depends on the mapper; the memoized time value is shared by injectorMap and
    // PaymentComponentsFactory.
    this.timeProvider = DoubleCheck.provider(new TimeFactory(cacheModule, mapperProvider));
    this.pushController = new PushController(contextModule, requestExecutor, mapperProvider,
        appComponent.authHandlerProvider, appComponent.setCookieHandlerProvider);
    this.transactionController = new TransactionController(requestExecutor);
    this.notificationController = new NotificationController(contextModule, mapperProvider);
    this.seamlessAuthFeatureProvider = DoubleCheck.provider(
        new SeamlessAuthFeatureFactory(sdkModule, appComponent.factoryProvider));
    this.cookieController = new CookieController(contextModule, requestExecutor,
        appComponent.contextProvider, mapperProvider, appComponent.featuresHandlerProvider, repositoryProvider);
    this.loyaltyController = new LoyaltyController(contextModule, requestExecutor, mapperProvider);
    this.promoController = new PromoController(contextModule, requestExecutor, mapperProvider);
    this.cryptoHolder = new CryptoHolder(deviceModule, appComponent.factoryProvider);
    // Several arguments are raw Provider fields (storage, time, mapper, repository, interactor,
    // use case, seamless auth), so two of them swapped would still compile; keep the order in step
    // with the constructor.
    this.injectorMap = new InjectorMap(sPayStorageProvider, appComponent.sPayDataContractProvider,
        cardController, locationController, paymentController, balanceController,
        profileController, preferencesController, tokenController, sPayFacade,
        appComponent.featuresHandlerProvider, timeProvider, mapperProvider, pushController,
        appComponent.authHandlerProvider, transactionController, repositoryProvider,
        apiServiceFactory, appComponent.appScopeProvider, interactorProvider, useCaseProvider,
        notificationController, appComponent.interceptorProvider, seamlessAuthFeatureProvider,
        cookieController, loyaltyController, promoController, appComponent.dialogProvider,
        cryptoHolder);
    this.bonusController = new DependencyProvider(appComponent.appScopeProvider, appComponent.sPayDataContractProvider, mapperProvider, sPayStorageProvider);
    // Built from the use-case provider and passed to both the card-sync and wallet factories that
    // follow, so it must come before them.
    this.spasiboController = new SpasiboController(useCaseProvider, appComponent.sPayDataContractProvider);
    this.cardSyncController = new CardSyncController(appComponent.appScopeProvider, appComponent.sPayDataContractProvider, sPayStorageProvider, mapperProvider, appComponent.featuresHandlerProvider, spasiboController);
    this.walletController = new WalletController(appComponent.appScopeProvider, appComponent.sPayDataContractProvider, sPayStorageProvider, mapperProvider, appComponent.featuresHandlerProvider, appComponent.authHandlerProvider, spasiboController);
    // Memoized cookie sync, built here because the receipt and log factories below take it.
    this.cookieSyncProvider = DoubleCheck.provider(
        new CookieSync_Factory(configModule, sPayStorageProvider, appComponent.featuresHandlerProvider));
    this.ratingController = new RatingController(contextModule, appComponent.featuresHandlerProvider, appComponent.sPayDataContractProvider, sPayStorageProvider, appComponent.interceptorProvider);
    // Takes ratingController, so the rating controller is built on the line just above it.
    this.receiptController = new ReceiptController(appComponent.appScopeProvider, appComponent.sPayDataContractProvider, appComponent.featuresHandlerProvider, sPayStorageProvider, mapperProvider, appComponent.authHandlerProvider, statusProvider, repositoryProvider, cookieSyncProvider, ratingController);
    this.limitController = new LimitController(appComponent.appScopeProvider, appComponent.sPayDataContractProvider, sPayStorageProvider, mapperProvider, appComponent.featuresHandlerProvider);
    this.verificationController = new VerificationController(appComponent.appScopeProvider, appComponent.sPayDataContractProvider, sPayStorageProvider, mapperProvider);
    this.bankController = new BankController(appComponent.appScopeProvider, appComponent.sPayDataContractProvider, mapperProvider, sPayStorageProvider);
    this.cardBinController = new CardBinController(appComponent.appScopeProvider, appComponent.sPayDataContractProvider, mapperProvider, sPayStorageProvider);
    this.otpController = new OtpController(appComponent.appScopeProvider, appComponent.sPayDataContractProvider, mapperProvider, sPayStorageProvider);
    this.refundController = new RefundController(appComponent.appScopeProvider, appComponent.sPayDataContractProvider, mapperProvider, repositoryProvider);
    this.hintController = new HintController(appComponent.appScopeProvider, appComponent.sPayDataContractProvider, sPayStorageProvider, mapperProvider, appComponent.featuresHandlerProvider);
    // tokenHolder is used only by the order controller, and sessionHolder only by
    // sdkConfigController.
    this.tokenHolder = new TokenHolder(deviceModule, appComponent.factoryProvider);
    this.orderController = new OrderController(appComponent.appScopeProvider, appComponent.sPayDataContractProvider, mapperProvider, sPayStorageProvider, tokenHolder);
    this.sessionHolder = new SessionHolder(appComponent.sPayDataContractProvider);
    this.sdkConfigController = new SdkConfigController(appComponent.appScopeProvider, appComponent.sPayDataContractProvider, sessionHolder, mapperProvider);
    // Takes requestExecutor and is passed into the authorizer and into the subscription,
    // recurrent, qr, web, ScreenDependenciesProvider, sbp and DependencyFactory entries, so it
    // must precede all of them.
    this.authController = new ApiModule(appModule, appComponent.sPayDataContractProvider, sPayStorageProvider, appComponent.featuresHandlerProvider, appComponent.authHandlerProvider, appComponent.setCookieHandlerProvider, seamlessAuthFeatureProvider, appComponent.appScopeProvider, requestExecutor);
    this.analyticsController = new AnalyticsController(requestExecutor);
    // Takes analyticsController, built just above, along with the earlier feature controller and
    // cookie sync provider.
    this.logController = new LogController(featureController, mapperProvider, appComponent.sPayDataContractProvider, analyticsController, appComponent.featuresHandlerProvider, cookieSyncProvider, sPayStorageProvider);
    this.sberController = new PaymentComponentsFactory(appComponent.sPayDataContractProvider, appComponent.appScopeProvider, timeProvider, appComponent.authHandlerProvider, mapperProvider, repositoryProvider, appComponent.locationProvider);
    this.deviceController = new DeviceController(appComponent.authHandlerProvider, appComponent.appScopeProvider);
    this.biometricController = new BiometricController(requestExecutor, mapperProvider);
    // Takes 17 inputs, including the auth, log, PaymentComponentsFactory, device and biometric
    // entries built in the lines just above, so those must stay ahead of it.
    this.sPayAuthorizerProvider = new SPayAuthorizer_Factory(sPayStorageProvider, appComponent.sPayDataContractProvider, mapperProvider, appComponent.appScopeProvider, authController, appComponent.authHandlerProvider, logController, sberController, deviceController, biometricController, apiServiceFactory, cryptoHolder, preferencesController, appComponent.featuresHandlerProvider, appComponent.interceptorProvider, repositoryProvider, appComponent.paymentStateProvider);
    this.deeplinkController = new DeeplinkController(requestExecutor, mapperProvider);
    this.localeController = new LocaleController(contextModule, requestExecutor, mapperProvider);
    // Takes the deeplink and locale controllers built just above, plus the earlier biometric and
    // loyalty controllers and deviceInfoFactory.
    this.feeController = new FeeController(appComponent.appScopeProvider, appComponent.sPayDataContractProvider, mapperProvider, sPayStorageProvider, deeplinkController, biometricController, loyaltyController, localeController, deviceInfoFactory);
    // The checkout controller built next is the only one that takes the banner controller.
    this.bannerController = new BannerController(requestExecutor, sPayStorageProvider, mapperProvider, appComponent.sPayDataContractProvider);
    this.checkoutController = new CheckoutController(appComponent.appScopeProvider, appComponent.sPayDataContractProvider, mapperProvider, sPayStorageProvider, appComponent.authHandlerProvider, bannerController, appComponent.setCookieHandlerProvider, repositoryProvider);
    this.splitController = new SplitController(appComponent.appScopeProvider, appComponent.sPayDataContractProvider, mapperProvider);
    this.subscriptionController = new SubscriptionController(appComponent.appScopeProvider, appComponent.sPayDataContractProvider, authController, mapperProvider, sPayStorageProvider);
    this.recurrentController = new RecurrentController(appComponent.appScopeProvider, appComponent.sPayDataContractProvider, authController, mapperProvider, sPayStorageProvider, appComponent.featuresHandlerProvider, appComponent.authHandlerProvider);
    this.qrController = new QrController(appComponent.appScopeProvider, appComponent.sPayDataContractProvider, authController, mapperProvider, sPayStorageProvider);
    this.webController = new WebController(appComponent.appScopeProvider, appComponent.sPayDataContractProvider, authController, mapperProvider, sPayStorageProvider);
    this.threeDsController = new ScreenDependenciesProvider(appComponent.appScopeProvider, appComponent.sPayDataContractProvider, authController, mapperProvider, sPayStorageProvider);
    this.sbpController = new SbpController(appComponent.appScopeProvider, appComponent.sPayDataContractProvider, authController, mapperProvider, sPayStorageProvider, statusProvider);
    this.tinkoffController = new DependencyFactory(appComponent.appScopeProvider, appComponent.sPayDataContractProvider, authController, mapperProvider, sPayStorageProvider, statusProvider, repositoryProvider, appComponent.featuresHandlerProvider);
    this.rewardController = new PaymentViewModelProvider(appComponent.appScopeProvider, appComponent.sPayDataContractProvider, mapperProvider, statusProvider, appComponent.featuresHandlerProvider, sPayStorageProvider, repositoryProvider);
    this.bindingController = new ViewModelFactory(appComponent.appScopeProvider, appComponent.sPayDataContractProvider, mapperProvider, sPayStorageProvider);
    this.passwordController = new PasswordController(appComponent.appScopeProvider, appComponent.sPayDataContractProvider, mapperProvider, repositoryProvider);
    this.pinController = new PinController(appComponent.appScopeProvider, appComponent.sPayDataContractProvider, mapperProvider);
    this.pollController = new PollController(appComponent.appScopeProvider, appComponent.sPayDataContractProvider, mapperProvider);
    this.couponController = new CouponController(appComponent.appScopeProvider, appComponent.sPayDataContractProvider, mapperProvider, sPayStorageProvider, appComponent.authHandlerProvider);
    // 31 is the expected entry count and matches the number of put calls, so keep it in step when
    // adding or removing a key. Each put maps a key class to the factory that serves it.
    this.injectorMapHolder = MapProviderFactory.builder(31).put(AnalyticsKey.class, injectorMap).put(BonusKey.class, bonusController).put(CardSyncKey.class, cardSyncController).put(WalletKey.class, walletController).put(ReceiptKey.class, receiptController).put(LimitKey.class, limitController).put(VerificationKey.class, verificationController).put(BankKey.class, bankController).put(CardBinKey.class, cardBinController).put(OtpKey.class, otpController).put(RefundKey.class, refundController).put(HintKey.class, hintController).put(OrderKey.class, orderController).put(SdkKey.class, sdkConfigController).put(SPayAuthorizerKey.class, sPayAuthorizerProvider).put(FeeKey.class, feeController).put(CheckoutKey.class, checkoutController).put(SplitKey.class, splitController).put(SubscriptionKey.class, subscriptionController).put(RecurrentKey.class, recurrentController).put(QrKey.class, qrController).put(WebKey.class, webController).put(ThreeDsKey.class, threeDsController).put(SbpKey.class, sbpController).put(TinkoffKey.class, tinkoffController).put(RewardKey.class, rewardController).put(BindingKey.class, bindingController).put(PasswordKey.class, passwordController).put(PinKey.class, pinController).put(PollKey.class, pollController).put(CouponKey.class, couponController).build();
    // Built last because it takes the finished map; DoubleCheck makes every get() return the
    // module built on first use.
    this.moduleProvider = DoubleCheck.provider(new ModuleProviderFactory(injectorMapHolder));
  }

  /**
   * Builds a new SPayModule on each call from the current provider values and a repository made
   * here. Unlike moduleProvider, nothing here is memoized, so callers that need one shared module
   * must keep the result. A null from any provider that is read throws before the module is
   * constructed.
   */
  @Override
  public final SPayModule getModule() {
    // The providers are raw, so each get() result is cast; a provider bound to the wrong type
    // fails here with ClassCastException.
    SPayDataContract dataContract = (SPayDataContract) appComponent.sPayDataContractProvider.get();
    SPayStorage sPayStorage = (SPayStorage) sPayStorageProvider.get();
    FeaturesHandler featuresHandler = (FeaturesHandler) appComponent.featuresHandlerProvider.get();
    AuthHandler authHandler = (AuthHandler) appComponent.authHandlerProvider.get();
    SetCookieHandler setCookieHandler = (SetCookieHandler) appComponent.setCookieHandlerProvider.get();
    SeamlessAuthFeature seamlessAuthFeature = (SeamlessAuthFeature) seamlessAuthFeatureProvider.get();
    MetricFacade metricFacade = appComponent.metricFacade();
    // the repository gets its own instances of the shared dependencies
    SPayDataSource sPayDataSource = (SPayDataSource) sPayDataSourceProvider.get();
    // Reads the same parent provider as dataContract above; whether the two calls return one
    // instance depends on how the parent scopes that provider.
    SPayDataContract sPayDataContract = (SPayDataContract) appComponent.sPayDataContractProvider.get();
    FeaturesHandler repositoryFeaturesHandler = (FeaturesHandler) appComponent.featuresHandlerProvider.get();
    MetricFacade repositoryMetricFacade = appComponent.metricFacade();
    SdkContext sdkContext = appComponent.sdkContext;
    // Two separate NetworkErrorHandlerImpl objects are created, one typed as the interface and one
    // as the class, and the repository takes both. The checkNotNullFromProvides wrapper cannot
    // fail on a freshly constructed object.
    NetworkErrorHandler networkErrorHandler = Preconditions.checkNotNullFromProvides(new NetworkErrorHandlerImpl());
    NetworkErrorHandlerImpl networkErrorHandlerImpl = new NetworkErrorHandlerImpl();
    ApiResponseErrorHandlerImpl apiResponseErrorHandlerImpl = new ApiResponseErrorHandlerImpl();
    // The repository inputs are checked first, so a null among them throws before any module input
    // is checked; each check throws and names the parameter.
    Intrinsics.checkNotNullParameter(sPayDataSource, "sPayDataSource");
    Intrinsics.checkNotNullParameter(sPayDataContract, "sPayDataContract");
    Intrinsics.checkNotNullParameter(repositoryFeaturesHandler, "featuresHandler");
    Intrinsics.checkNotNullParameter(repositoryMetricFacade, "metricFacade");
    Intrinsics.checkNotNullParameter(networkErrorHandler, "networkErrorHandler");
    Intrinsics.checkNotNullParameter(networkErrorHandlerImpl, "networkErrorHandlerImpl");
    Intrinsics.checkNotNullParameter(apiResponseErrorHandlerImpl, "apiResponseErrorHandlerImpl");
    // A new repository on every call, separate from the memoized repositoryProvider that the
    // constructor hands to other factories.
    SPayRepository sPayRepository = Preconditions.checkNotNullFromProvides(
        new SPayRepositoryImpl(sPayDataSource, sPayDataContract, repositoryFeaturesHandler,
            repositoryMetricFacade, networkErrorHandler, networkErrorHandlerImpl,
            apiResponseErrorHandlerImpl));
    // The module inputs are checked only after the repository exists, so a null here throws after
    // a repository has already been built.
    Intrinsics.checkNotNullParameter(dataContract, "dataContract");
    Intrinsics.checkNotNullParameter(sPayStorage, "sPayStorage");
    Intrinsics.checkNotNullParameter(featuresHandler, "featuresHandler");
    Intrinsics.checkNotNullParameter(authHandler, "authHandler");
    Intrinsics.checkNotNullParameter(setCookieHandler, "setCookieHandler");
    Intrinsics.checkNotNullParameter(seamlessAuthFeature, "seamlessAuthFeature");
    Intrinsics.checkNotNullParameter(metricFacade, "metricFacade");
    Intrinsics.checkNotNullParameter(sPayRepository, "sPayRepository");
    // The result is wrapped as a Dagger provides-method return would be, but a freshly constructed
    // module is never null, so the check does not fire.
    return Preconditions.checkNotNullFromProvides(new SPayModule(dataContract, sPayStorage,
        featuresHandler, authHandler, setCookieHandler, seamlessAuthFeature, metricFacade,
        sPayRepository));
  }

}

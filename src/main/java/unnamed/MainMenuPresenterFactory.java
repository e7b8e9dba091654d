package unnamed;

import javax.inject.Provider;

import ru.sytetor.android.presentation.main.MainView;

/**
 * Builds a MainMenuPresenter from eight injected providers plus a subscription info and view that
 * the caller passes in each time.
 */
public final class MainMenuPresenterFactory {
    private final Provider<TokenManager> tokenManagerProvider;
    private final Provider<ScreenNavigator> screenNavigatorProvider;
    private final Provider<ProfileManager> profileManagerProvider;
    private final Provider<SubscribeManager> subscribeManagerProvider;
    private final Provider<ResourceProvider> resourceProviderProvider;
    private final Provider<EventTracker> eventTrackerProvider;
    private final Provider<SendAnalyticsUseCase> analyticsTrackerProvider;
    private final Provider<ScreenNavigator2> screenNavigator2Provider;

    public MainMenuPresenterFactory(Provider<TokenManager> tokenManagerProvider, Provider<ScreenNavigator> screenNavigatorProvider, Provider<ProfileManager> profileManagerProvider, Provider<SubscribeManager> subscribeManagerProvider, Provider<ResourceProvider> resourceProviderProvider, Provider<EventTracker> eventTrackerProvider, Provider<SendAnalyticsUseCase> analyticsTrackerProvider, Provider<ScreenNavigator2> screenNavigator2Provider) {
        this.tokenManagerProvider = tokenManagerProvider;
        this.screenNavigatorProvider = screenNavigatorProvider;
        this.profileManagerProvider = profileManagerProvider;
        this.subscribeManagerProvider = subscribeManagerProvider;
        this.resourceProviderProvider = resourceProviderProvider;
        this.eventTrackerProvider = eventTrackerProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.screenNavigator2Provider = screenNavigator2Provider;
    }

    /**
     * Same as calling the constructor. It exists so generated wiring can use a static factory.
     */
    public static MainMenuPresenterFactory create(Provider<TokenManager> tokenManagerProvider, Provider<ScreenNavigator> screenNavigatorProvider, Provider<ProfileManager> profileManagerProvider, Provider<SubscribeManager> subscribeManagerProvider, Provider<ResourceProvider> resourceProviderProvider, Provider<EventTracker> eventTrackerProvider, Provider<SendAnalyticsUseCase> analyticsTrackerProvider, Provider<ScreenNavigator2> screenNavigator2Provider) {
        return new MainMenuPresenterFactory(tokenManagerProvider, screenNavigatorProvider, profileManagerProvider, subscribeManagerProvider, resourceProviderProvider, eventTrackerProvider, analyticsTrackerProvider, screenNavigator2Provider);
    }

    /**
     * The argument order must match MainMenuPresenter's constructor exactly. Several parameters
     * share similar types, such as the two navigators, so swapping them may still compile but
     * would wire the wrong objects.
     */
    public static MainMenuPresenter newInstance(TokenManager tokenManager, ScreenNavigator screenNavigator, ProfileManager profileManager, SubscribeManager subscribeManager, ResourceProvider resourceProvider, EventTracker eventTracker, SendAnalyticsUseCase analyticsTracker, ScreenNavigator2 screenNavigator2, SubscriptionInfo3 subscriptionInfo, MainView mainView) {
        return new MainMenuPresenter(tokenManager, screenNavigator, profileManager, subscribeManager, resourceProvider, eventTracker, analyticsTracker, screenNavigator2, subscriptionInfo, mainView);
    }

    /**
     * Each call asks every provider for a value again. Whether instances are shared between
     * presenters is up to each provider. The two caller arguments go last.
     */
    public MainMenuPresenter createPresenter(SubscriptionInfo3 subscriptionInfo, MainView mainView) {
        return newInstance(this.tokenManagerProvider.get(), this.screenNavigatorProvider.get(), this.profileManagerProvider.get(), this.subscribeManagerProvider.get(), this.resourceProviderProvider.get(), this.eventTrackerProvider.get(), this.analyticsTrackerProvider.get(), this.screenNavigator2Provider.get(), subscriptionInfo, mainView);
    }
}

package unnamed;

import ru.sytetor.android.presentation.main.MainView;

/**
 * Builds a MainMenuPresenter from eight injected providers plus a subscription info and view that
 * the caller passes in each time.
 */
public final class MainMenuPresenterFactory {
    private final ValueProvider<TokenManager> tokenManagerProvider;
    private final ValueProvider<ScreenNavigator> screenNavigatorProvider;
    private final ValueProvider<ProfileManager> profileManagerProvider;
    private final ValueProvider<SubscribeManager> subscribeManagerProvider;
    private final ValueProvider<ResourceProvider> resourceProviderProvider;
    private final ValueProvider<EventTracker> eventTrackerProvider;
    private final ValueProvider<AnalyticsTracker2> analyticsTrackerProvider;
    private final ValueProvider<ScreenNavigator2> screenNavigator2Provider;

    public MainMenuPresenterFactory(ValueProvider<TokenManager> tokenManagerProvider, ValueProvider<ScreenNavigator> screenNavigatorProvider, ValueProvider<ProfileManager> profileManagerProvider, ValueProvider<SubscribeManager> subscribeManagerProvider, ValueProvider<ResourceProvider> resourceProviderProvider, ValueProvider<EventTracker> eventTrackerProvider, ValueProvider<AnalyticsTracker2> analyticsTrackerProvider, ValueProvider<ScreenNavigator2> screenNavigator2Provider) {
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
    public static MainMenuPresenterFactory create(ValueProvider<TokenManager> tokenManagerProvider, ValueProvider<ScreenNavigator> screenNavigatorProvider, ValueProvider<ProfileManager> profileManagerProvider, ValueProvider<SubscribeManager> subscribeManagerProvider, ValueProvider<ResourceProvider> resourceProviderProvider, ValueProvider<EventTracker> eventTrackerProvider, ValueProvider<AnalyticsTracker2> analyticsTrackerProvider, ValueProvider<ScreenNavigator2> screenNavigator2Provider) {
        return new MainMenuPresenterFactory(tokenManagerProvider, screenNavigatorProvider, profileManagerProvider, subscribeManagerProvider, resourceProviderProvider, eventTrackerProvider, analyticsTrackerProvider, screenNavigator2Provider);
    }

    /**
     * The argument order must match MainMenuPresenter's constructor exactly. Several parameters
     * share similar types, such as the two navigators, so swapping them may still compile but
     * would wire the wrong objects.
     */
    public static MainMenuPresenter newInstance(TokenManager tokenManager, ScreenNavigator screenNavigator, ProfileManager profileManager, SubscribeManager subscribeManager, ResourceProvider resourceProvider, EventTracker eventTracker, AnalyticsTracker2 analyticsTracker, ScreenNavigator2 screenNavigator2, SubscriptionInfo3 subscriptionInfo, MainView mainView) {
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

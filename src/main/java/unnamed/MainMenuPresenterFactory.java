/*
 * Builds MainMenuPresenter objects by combining eight injected dependencies with two values
 * supplied at call time. The constructor, or the equivalent static create, stores one Provider per
 * dependency without resolving it. createPresenter calls get on every provider at that moment and
 * hands the results, plus the SubscriptionDetails and MainView arguments, to newInstance, which
 * calls the presenter constructor in the same order. Because resolution happens per call, each
 * presenter receives whatever instance each provider returns at that time, whether shared or
 * fresh.
 */
package unnamed;

import javax.inject.Provider;

import ru.sytetor.android.presentation.main.MainView;

public final class MainMenuPresenterFactory {
    /**
     * Providers are kept instead of instances so nothing is created until a presenter is actually
     * requested.
     */
    private final Provider<TokenManager> tokenManagerProvider;
    private final Provider<ScreenNavigator> screenNavigatorProvider;
    private final Provider<ProfileManager> profileManagerProvider;
    private final Provider<SubscribeManager> subscribeManagerProvider;
    private final Provider<ResourceProvider> resourceProviderProvider;
    private final Provider<EventTracker> eventTrackerProvider;
    private final Provider<SendAnalyticsUseCase> sendAnalyticsUseCaseProvider;
    private final Provider<RoutingStackHolder> routingStackHolderProvider;

    public MainMenuPresenterFactory(Provider<TokenManager> tokenManagerProvider, Provider<ScreenNavigator> screenNavigatorProvider, Provider<ProfileManager> profileManagerProvider, Provider<SubscribeManager> subscribeManagerProvider, Provider<ResourceProvider> resourceProviderProvider, Provider<EventTracker> eventTrackerProvider, Provider<SendAnalyticsUseCase> sendAnalyticsUseCaseProvider, Provider<RoutingStackHolder> routingStackHolderProvider) {
        this.tokenManagerProvider = tokenManagerProvider;
        this.screenNavigatorProvider = screenNavigatorProvider;
        this.profileManagerProvider = profileManagerProvider;
        this.subscribeManagerProvider = subscribeManagerProvider;
        this.resourceProviderProvider = resourceProviderProvider;
        this.eventTrackerProvider = eventTrackerProvider;
        this.sendAnalyticsUseCaseProvider = sendAnalyticsUseCaseProvider;
        this.routingStackHolderProvider = routingStackHolderProvider;
    }

    /**
     * Static equivalent of the constructor, taking the providers in the same order.
     */
    public static MainMenuPresenterFactory create(Provider<TokenManager> tokenManagerProvider, Provider<ScreenNavigator> screenNavigatorProvider, Provider<ProfileManager> profileManagerProvider, Provider<SubscribeManager> subscribeManagerProvider, Provider<ResourceProvider> resourceProviderProvider, Provider<EventTracker> eventTrackerProvider, Provider<SendAnalyticsUseCase> sendAnalyticsUseCaseProvider, Provider<RoutingStackHolder> routingStackHolderProvider) {
        return new MainMenuPresenterFactory(tokenManagerProvider, screenNavigatorProvider, profileManagerProvider, subscribeManagerProvider, resourceProviderProvider, eventTrackerProvider, sendAnalyticsUseCaseProvider, routingStackHolderProvider);
    }

    /**
     * The argument order must match MainMenuPresenter's constructor exactly.
     */
    public static MainMenuPresenter newInstance(TokenManager tokenManager, ScreenNavigator screenNavigator, ProfileManager profileManager, SubscribeManager subscribeManager, ResourceProvider resourceProvider, EventTracker eventTracker, SendAnalyticsUseCase sendAnalyticsUseCase, RoutingStackHolder routingStackHolder, SubscriptionDetails subscriptionInfo, MainView mainView) {
        // Passes all ten values through unchanged, so the order used in createPresenter decides
        // which value reaches which constructor parameter.
        return new MainMenuPresenter(tokenManager, screenNavigator, profileManager, subscribeManager, resourceProvider, eventTracker, sendAnalyticsUseCase, routingStackHolder, subscriptionInfo, mainView);
    }

    /**
     * Each provider's get runs once per call, left to right in Java argument order;
     * subscriptionInfo and mainView are forwarded without any null check.
     */
    public MainMenuPresenter createPresenter(SubscriptionDetails subscriptionInfo, MainView mainView) {
        return newInstance(this.tokenManagerProvider.get(), this.screenNavigatorProvider.get(), this.profileManagerProvider.get(), this.subscribeManagerProvider.get(), this.resourceProviderProvider.get(), this.eventTrackerProvider.get(), this.sendAnalyticsUseCaseProvider.get(), this.routingStackHolderProvider.get(), subscriptionInfo, mainView);
    }
}

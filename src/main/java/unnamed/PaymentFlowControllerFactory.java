/*
 * A Dagger factory for PaymentFlowController. It holds four providers, and each get() resolves
 * them and builds a controller through newInstance. Nothing is cached here, so every get() returns
 * a new controller.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;
import ru.sytetor.android.payments.PaymentService;

public final class PaymentFlowControllerFactory implements Factory<PaymentFlowController> {
    /**
     * The fields are declared in a different order from the constructor parameters; the
     * constructor assigns them by name, so the order of declaration does not matter.
     */
    private final Provider<RoutingStackHolder> screenNavigatorProvider;
    private final Provider<PaymentService> paymentServiceProvider;
    private final Provider<ProfileManager> profileManagerProvider;
    private final Provider<TokenManager> tokenManagerProvider;

    public PaymentFlowControllerFactory(Provider<PaymentService> paymentServiceProvider, Provider<TokenManager> tokenManagerProvider, Provider<RoutingStackHolder> screenNavigatorProvider, Provider<ProfileManager> profileManagerProvider) {
        this.paymentServiceProvider = paymentServiceProvider;
        this.tokenManagerProvider = tokenManagerProvider;
        this.screenNavigatorProvider = screenNavigatorProvider;
        this.profileManagerProvider = profileManagerProvider;
    }

    /**
     * The four provider types all differ, so passing them in the wrong order fails to compile
     * instead of wiring the wrong dependency.
     */
    public static PaymentFlowControllerFactory create(Provider<PaymentService> paymentServiceProvider, Provider<TokenManager> tokenManagerProvider, Provider<RoutingStackHolder> screenNavigatorProvider, Provider<ProfileManager> profileManagerProvider) {
        return new PaymentFlowControllerFactory(paymentServiceProvider, tokenManagerProvider, screenNavigatorProvider, profileManagerProvider);
    }

    /**
     * Argument order must match the PaymentFlowController constructor: service, token manager,
     * navigator, profile manager.
     */
    public static PaymentFlowController newInstance(PaymentService paymentService, TokenManager tokenManager, RoutingStackHolder screenNavigator, ProfileManager profileManager) {
        return new PaymentFlowController(paymentService, tokenManager, screenNavigator, profileManager);
    }

    /**
     * Resolves all four providers on every call and returns a new controller.
     */
    @Override
    public PaymentFlowController get() {
        // Each provider is asked again on every call, so whether the controllers share a service,
        // token manager, navigator or profile manager depends on how those providers are scoped.
        return newInstance(this.paymentServiceProvider.get(), this.tokenManagerProvider.get(), this.screenNavigatorProvider.get(), this.profileManagerProvider.get());
    }
}

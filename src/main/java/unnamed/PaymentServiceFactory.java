package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;
import ru.sytetor.android.payments.PaymentService;

/**
 * walletProvider supplies the TokenManager, cardProvider the ScreenNavigator2 and settingsProvider
 * the ProfileManager.
 */
public final class PaymentServiceFactory implements Factory<PaymentFlowController> {
    private final Provider<ScreenNavigator2> cardProvider;
    private final Provider<PaymentService> paymentServiceProvider;
    private final Provider<ProfileManager> settingsProvider;
    private final Provider<TokenManager> walletProvider;

    public PaymentServiceFactory(Provider<PaymentService> paymentServiceProvider, Provider<TokenManager> walletProvider, Provider<ScreenNavigator2> cardProvider, Provider<ProfileManager> settingsProvider) {
        this.paymentServiceProvider = paymentServiceProvider;
        this.walletProvider = walletProvider;
        this.cardProvider = cardProvider;
        this.settingsProvider = settingsProvider;
    }

    public static PaymentServiceFactory create(Provider<PaymentService> paymentServiceProvider, Provider<TokenManager> walletProvider, Provider<ScreenNavigator2> cardProvider, Provider<ProfileManager> settingsProvider) {
        return new PaymentServiceFactory(paymentServiceProvider, walletProvider, cardProvider, settingsProvider);
    }

    /**
     * Argument order must match the PaymentFlowController constructor: service, token manager,
     * navigator, profile manager.
     */
    public static PaymentFlowController newInstance(PaymentService paymentService, TokenManager tokenManager, ScreenNavigator2 screenNavigator, ProfileManager profileManager) {
        return new PaymentFlowController(paymentService, tokenManager, screenNavigator, profileManager);
    }

    /**
     * Resolves all four providers on every call and returns a new controller.
     */
    @Override
    public PaymentFlowController get() {
        return newInstance(this.paymentServiceProvider.get(), this.walletProvider.get(), this.cardProvider.get(), this.settingsProvider.get());
    }
}

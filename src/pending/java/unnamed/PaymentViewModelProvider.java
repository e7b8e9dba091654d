/*
 * Factory that builds a new PaymentViewModel on every get call from seven providers, each resolved
 * at that moment and cast to the type the constructor expects.
 */
package unnamed;

public final class PaymentViewModelProvider implements Factory {

    public final AppScopeProvider mainProvider;
    public final Provider2 sPayContractProvider;
    public final Provider2 repositoryProvider;
    public final Provider2 settingsProvider;
    public final Provider2 storageProvider;
    public final Provider2 sessionProvider;
    public final Provider2 analyticsProvider;

    public PaymentViewModelProvider(AppScopeProvider mainProvider, Provider2 sPayContractProvider, Provider2 repositoryProvider, Provider2 settingsProvider, Provider2 storageProvider, Provider2 sessionProvider, Provider2 analyticsProvider) {
        this.mainProvider = mainProvider;
        this.sPayContractProvider = sPayContractProvider;
        this.repositoryProvider = repositoryProvider;
        this.settingsProvider = settingsProvider;
        this.storageProvider = storageProvider;
        this.sessionProvider = sessionProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public final Object get() {
        // Casts follow constructor order, not field names. The main provider supplies Settings2,
        // sPayContractProvider the AmountThresholdParam, repositoryProvider the EventBus,
        // settingsProvider the Crypto, storageProvider the FeatureFlags, sessionProvider the Clock
        // and analyticsProvider the Session. Reordering either list makes a cast fail at runtime
        // with ClassCastException.
        PaymentViewModel paymentViewModel = new PaymentViewModel(
                (Settings2) this.mainProvider.get(),
                (AmountThresholdParam) this.sPayContractProvider.get(),
                (EventBus) this.repositoryProvider.get(),
                (Crypto) this.settingsProvider.get(),
                (FeatureFlags) this.storageProvider.get(),
                (Clock) this.sessionProvider.get(),
                (Session) this.analyticsProvider.get()
        );
        return paymentViewModel;
    }
}

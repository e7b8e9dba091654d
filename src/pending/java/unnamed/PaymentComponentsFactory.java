/*
 * Factory that assembles a PaymentComponents from injected parts. The constructor only stores the
 * providers. Each get call asks every provider for an instance, casts it to the expected type,
 * creates a new ApiProvider through ApiFactory.create and passes all of them to the
 * PaymentComponents constructor. Whether those parts are shared between calls depends on the
 * providers.
 */
package unnamed;

import javax.inject.Provider;
public final class PaymentComponentsFactory implements Factory {

    public final Provider presenterProvider;
    public final AppScopeProvider deviceUtilsProvider;
    public final Provider initProvider;
    public final Provider cardProvider;
    public final Provider eventBusProvider;
    public final Provider sessionProvider;
    public final SourceProvider config;

    public PaymentComponentsFactory(Provider presenterProvider,
                                    AppScopeProvider deviceUtilsProvider,
                                    Provider initProvider,
                                    Provider cardProvider,
                                    Provider eventBusProvider,
                                    Provider sessionProvider,
                                    SourceProvider config) {
        this.presenterProvider = presenterProvider;
        this.deviceUtilsProvider = deviceUtilsProvider;
        this.initProvider = initProvider;
        this.cardProvider = cardProvider;
        this.eventBusProvider = eventBusProvider;
        this.sessionProvider = sessionProvider;
        this.config = config;
    }

    @Override
    public Object get() {
        // A provider that yields the wrong type fails here with a ClassCastException, before any
        // later provider is asked.
        AmountThresholdParam presenter = (AmountThresholdParam) this.presenterProvider.get();
        Settings2 deviceUtils = (Settings2) this.deviceUtilsProvider.get();
        InitComponent initComponent = (InitComponent) this.initProvider.get();
        CardInputComponent cardInputComponent = (CardInputComponent) this.cardProvider.get();
        EventBus eventBus = (EventBus) this.eventBusProvider.get();
        Session session = (Session) this.sessionProvider.get();
        SdkConfig sdkConfig = this.config.sdkConfig;
        // Built anew on each get call rather than taken from a provider.
        ApiProvider apiProvider = ApiFactory.create(new ApiProvider());
        return new PaymentComponents(presenter, deviceUtils, initComponent, cardInputComponent, eventBus, session, apiProvider);
    }
}

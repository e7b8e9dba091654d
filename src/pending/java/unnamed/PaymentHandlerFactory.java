/*
 * A bz1 provider of BannerFactory. Each get reads the current values of two ig5 providers and
 * builds a new BannerFactory. create and newInstance let callers build the provider or the product
 * directly.
 */
package unnamed;

public final class PaymentHandlerFactory implements bz1<BannerFactory> {
    private final ig5<BannerModelProvider> operationProvider;
    private final ig5<Repository> paymentProvider;

    public PaymentHandlerFactory(ig5<BannerModelProvider> provider, ig5<Repository> provider2) {
        this.operationProvider = provider;
        this.paymentProvider = provider2;
    }

    public static PaymentHandlerFactory create(ig5<BannerModelProvider> provider, ig5<Repository> provider2) {
        return new PaymentHandlerFactory(provider, provider2);
    }

    public static BannerFactory newInstance(BannerModelProvider bannerModelProvider, Repository paymentRepository) {
        return new BannerFactory(bannerModelProvider, paymentRepository);
    }

    public BannerFactory get() {
        // Both providers are read on every call, and nothing is cached here.
        return newInstance((BannerModelProvider)this.operationProvider.get(), this
                .paymentProvider.get());
    }
}

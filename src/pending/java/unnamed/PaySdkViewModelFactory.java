/*
 * A bz1 provider that builds a new PaySdkViewModel on every get. It takes a repository, a reducer
 * and feature flags from three providers, null-checks each one and returns the model passed
 * through i95.f.
 */
package unnamed;

public final class PaySdkViewModelFactory implements bz1 {
    public final e19 payRepositoryProvider;
    public final ig5 paySdkReducerProvider;
    public final ig5 featuresHandlerProvider;

    public PaySdkViewModelFactory(PaySdkModule module, e19 payRepository, ig5 paySdkReducer, ig5 featuresHandler) {
        this.payRepositoryProvider = payRepository;
        this.paySdkReducerProvider = paySdkReducer;
        this.featuresHandlerProvider = featuresHandler;
    }

    public final Object get() {
        // The providers are untyped, so a value of the wrong type fails here with
        // ClassCastException.
        PayBindingService sPayRepository = (PayBindingService) this.payRepositoryProvider.get();
        PaySdkReducer sPaySdkReducer = (PaySdkReducer) this.paySdkReducerProvider.get();
        FeatureFlags featuresHandler = (FeatureFlags) this.featuresHandlerProvider.get();
        // The checks run after the casts, so a null from any provider fails here, named by its
        // argument.
        qx2.f(sPayRepository, "sPayRepository");
        qx2.f(sPaySdkReducer, "sPaySdkReducer");
        qx2.f(featuresHandler, "featuresHandler");
        return (PaySdkViewModel) i95.f(new PaySdkViewModel(sPayRepository, sPaySdkReducer, featuresHandler));
    }
}

/*
 * Builds the SDK's object graph with Dagger. The builder collects the two modules. The component
 * then chains memoized providers: the HTTP logging interceptor feeds the OkHttp client builder,
 * the builder and two interceptors feed the API service, and the API service feeds the
 * TipTopPayApi repository. The inject methods give that repository to the payment activity and
 * three view models. Each provider is wrapped in DoubleCheck, so every target injected from one
 * component instance gets the same repository object.
 */
package inc.tiptoppay.sdk.dagger2;

import inc.tiptoppay.sdk.api.AuthenticationInterceptor;
import inc.tiptoppay.sdk.api.TipTopPayApi;
import inc.tiptoppay.sdk.api.TipTopPayApiService;
import inc.tiptoppay.sdk.api.UserAgentInterceptor;
import inc.tiptoppay.sdk.ui.PaymentActivity;
import inc.tiptoppay.sdk.ui.PaymentActivity_MembersInjector;
import inc.tiptoppay.sdk.viewmodel.PaymentCardViewModel;
import inc.tiptoppay.sdk.viewmodel.PaymentCardViewModel_MembersInjector;
import inc.tiptoppay.sdk.viewmodel.PaymentFinishViewModel;
import inc.tiptoppay.sdk.viewmodel.PaymentOptionsViewModel;
import inc.tiptoppay.sdk.viewmodel.PaymentOptionsViewModel_MembersInjector;
import inc.tiptoppay.sdk.viewmodel.PaymentProcessViewModel;
import inc.tiptoppay.sdk.viewmodel.PaymentProcessViewModel_MembersInjector;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import dagger.internal.Provider;
import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;

/**
 * Holder class with a private constructor, so callers must go through builder().
 */
public final class DaggerTipTopPayComponent {
  private DaggerTipTopPayComponent() {
  }

  /**
   * Returns a new builder on each call, so separate builders produce independent graphs, each with
   * its own cached objects.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the modules for build(); both setters throw NullPointerException from checkNotNull
   * when given null.
   */
  public static final class Builder {
    private TipTopPayModule tipTopPayModule;

    private TipTopPayNetModule tipTopPayNetModule;

    private Builder() {
    }

    /**
     * Uses a default TipTopPayModule when none was set, but the net module is required: if
     * tipTopPayNetModule(...) was never called, checkBuilderRequirement throws
     * IllegalStateException. Each build() creates a new component with fresh providers, so two
     * components share no cached interceptors, services or repositories.
     */
    public TipTopPayComponent build() {
      if (tipTopPayModule == null) {
        this.tipTopPayModule = new TipTopPayModule();
      }
      Preconditions.checkBuilderRequirement(tipTopPayNetModule, TipTopPayNetModule.class);
      return new TipTopPayComponentImpl(tipTopPayModule, tipTopPayNetModule);
    }

    public Builder tipTopPayModule(TipTopPayModule tipTopPayModule) {
      this.tipTopPayModule = Preconditions.checkNotNull(tipTopPayModule);
      return this;
    }

    public Builder tipTopPayNetModule(TipTopPayNetModule tipTopPayNetModule) {
      this.tipTopPayNetModule = Preconditions.checkNotNull(tipTopPayNetModule);
      return this;
    }
  }

  /**
   * The provider fields are assigned once, in initialize, and after that they are only read.
   */
  public static final class TipTopPayComponentImpl implements TipTopPayComponent {
    private final TipTopPayComponentImpl tipTopPayComponentImpl = this;

    /**
     * Each provider field holds a DoubleCheck wrapper: the first get() builds the value and every
     * later get() returns that same instance.
     */
    private Provider<OkHttpClient.Builder> provideOkHttpClientBuilderProvider;

    private Provider<HttpLoggingInterceptor> providesHttpLoggingInterceptorProvider;

    private Provider<UserAgentInterceptor> providesUserAgentInterceptorProvider;

    private Provider<AuthenticationInterceptor> providesAuthenticationInterceptorProvider;

    private Provider<TipTopPayApiService> provideApiServiceProvider;

    private Provider<TipTopPayApi> provideRepositoryProvider;

    private TipTopPayComponentImpl(TipTopPayModule tipTopPayModuleParam,
        TipTopPayNetModule tipTopPayNetModuleParam) {

      initialize(tipTopPayModuleParam, tipTopPayNetModuleParam);

    }

    private void initialize(final TipTopPayModule tipTopPayModuleParam,
        final TipTopPayNetModule tipTopPayNetModuleParam) {
      // Order matters because each factory receives the provider fields assigned above it. Moving
      // a line earlier would pass a field that is still null into a factory. The logging
      // interceptor feeds the client builder; the builder, user-agent and authentication
      // interceptors feed the API service; the API service feeds the repository.
      this.providesHttpLoggingInterceptorProvider = DoubleCheck.provider(TipTopPayNetModule_ProvidesHttpLoggingInterceptorFactory.create(tipTopPayNetModuleParam));
      this.provideOkHttpClientBuilderProvider = DoubleCheck.provider(TipTopPayNetModule_ProvideOkHttpClientBuilderFactory.create(tipTopPayNetModuleParam, providesHttpLoggingInterceptorProvider));
      this.providesUserAgentInterceptorProvider = DoubleCheck.provider(TipTopPayNetModule_ProvidesUserAgentInterceptorFactory.create(tipTopPayNetModuleParam));
      this.providesAuthenticationInterceptorProvider = DoubleCheck.provider(TipTopPayNetModule_ProvidesAuthenticationInterceptorFactory.create(tipTopPayNetModuleParam));
      this.provideApiServiceProvider = DoubleCheck.provider(TipTopPayNetModule_ProvideApiServiceFactory.create(tipTopPayNetModuleParam, provideOkHttpClientBuilderProvider, providesUserAgentInterceptorProvider, providesAuthenticationInterceptorProvider));
      this.provideRepositoryProvider = DoubleCheck.provider(TipTopPayModule_ProvideRepositoryFactory.create(tipTopPayModuleParam, provideApiServiceProvider));
    }

    /**
     * Meets the interface contract but sets nothing on the finish view model.
     */
    @Override
    public void inject(PaymentFinishViewModel paymentFinishViewModel) {
    }

    @Override
    public void inject(PaymentActivity paymentActivity) {
      injectPaymentActivity(paymentActivity);
    }

    @Override
    public void inject(PaymentCardViewModel paymentCardViewModel) {
      injectPaymentCardViewModel(paymentCardViewModel);
    }

    @Override
    public void inject(PaymentOptionsViewModel paymentOptionsViewModel) {
      injectPaymentOptionsViewModel(paymentOptionsViewModel);
    }

    @Override
    public void inject(PaymentProcessViewModel paymentProcessViewModel) {
      injectPaymentProcessViewModel(paymentProcessViewModel);
    }

    /**
     * The first get() on the repository provider triggers the whole chain. It builds the logging
     * interceptor, client builder, interceptors, API service and repository in dependency order,
     * and later injections reuse them.
     */
    private PaymentActivity injectPaymentActivity(PaymentActivity instance) {
      PaymentActivity_MembersInjector.injectApi(instance, provideRepositoryProvider.get());
      return instance;
    }

    /**
     * Receives the same repository instance as the activity and the other view models.
     */
    private PaymentCardViewModel injectPaymentCardViewModel(PaymentCardViewModel instance) {
      PaymentCardViewModel_MembersInjector.injectApi(instance, provideRepositoryProvider.get());
      return instance;
    }

    private PaymentOptionsViewModel injectPaymentOptionsViewModel(PaymentOptionsViewModel instance) {
      PaymentOptionsViewModel_MembersInjector.injectApi(instance, provideRepositoryProvider.get());
      return instance;
    }

    private PaymentProcessViewModel injectPaymentProcessViewModel(PaymentProcessViewModel instance) {
      PaymentProcessViewModel_MembersInjector.injectApi(instance, provideRepositoryProvider.get());
      return instance;
    }
  }
}

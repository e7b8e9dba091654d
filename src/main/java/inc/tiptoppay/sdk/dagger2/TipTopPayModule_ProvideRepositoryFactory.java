/*
 * Dagger factory that turns the API service provider into a TipTopPayApi by calling
 * TipTopPayModule.provideRepository.
 */
package inc.tiptoppay.sdk.dagger2;

import inc.tiptoppay.sdk.api.TipTopPayApi;
import inc.tiptoppay.sdk.api.TipTopPayApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
public final class TipTopPayModule_ProvideRepositoryFactory implements Factory<TipTopPayApi> {
  private final TipTopPayModule module;

  private final Provider<TipTopPayApiService> apiServiceProvider;

  public TipTopPayModule_ProvideRepositoryFactory(TipTopPayModule module,
      Provider<TipTopPayApiService> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  /**
   * Resolves the service provider and asks the module for a new repository on every call. Reuse
   * comes only from the DoubleCheck wrapper that the component puts around this factory.
   */
  @Override
  public TipTopPayApi get() {
    return provideRepository(module, apiServiceProvider.get());
  }

  public static TipTopPayModule_ProvideRepositoryFactory create(TipTopPayModule module,
      Provider<TipTopPayApiService> apiServiceProvider) {
    return new TipTopPayModule_ProvideRepositoryFactory(module, apiServiceProvider);
  }

  /**
   * Can be called without a factory instance; a null result from the module method becomes a
   * NullPointerException.
   */
  public static TipTopPayApi provideRepository(TipTopPayModule instance,
      TipTopPayApiService apiService) {
    return Preconditions.checkNotNullFromProvides(instance.provideRepository(apiService));
  }
}

/*
 * Dagger factory for ContextService. get reads both providers on every call and builds a new
 * service each time. create and newInstance let generated code build the factory or the service
 * directly. newInstance takes the dependency as Object and casts it, so a value of another type
 * fails with ClassCastException.
 */
package unnamed;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import android.content.Context;

public final class ContextServiceFactory implements Factory<ContextService> {
  private final Provider<Context> contextProvider;

  private final Provider<ServiceDependency> dependencyProvider;

  public ContextServiceFactory(Provider<Context> contextProvider, Provider<ServiceDependency> dependencyProvider) {
    this.contextProvider = contextProvider;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public ContextService get() {
    return newInstance(contextProvider.get(), dependencyProvider.get());
  }

  public static ContextServiceFactory create(Provider<Context> contextProvider,
      Provider<ServiceDependency> dependencyProvider) {
    return new ContextServiceFactory(contextProvider, dependencyProvider);
  }

  public static ContextService newInstance(Context context, Object dependency) {
    return new ContextService(context, (ServiceDependency)dependency);
  }

  /**
   * A separate provision path that throws NullPointerException if ServiceFactory.create returns
   * null.
   */
  public static ContextService provideService(Context context) {
    return Preconditions.checkNotNull(ServiceFactory.create(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}

package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;
import android.content.Context;

public final class ContextProviderFactory implements Factory<MessengerBotLauncher> {
  private final Provider<Context> contextProvider;

  public ContextProviderFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Reads the context from the provider on every call, so each get() builds a new
   * MessengerBotLauncher.
   */
  @Override
  public MessengerBotLauncher get() {
    return newInstance(contextProvider.get());
  }

  public static ContextProviderFactory create(Provider<Context> contextProvider) {
    return new ContextProviderFactory(contextProvider);
  }

  public static MessengerBotLauncher newInstance(Context context) {
    return new MessengerBotLauncher(context);
  }
}

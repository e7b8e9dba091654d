/*
 * Dagger factory that builds a MessengerBotLauncher from the Context its injected provider
 * supplies. Because get() reads the provider and constructs a new object on every call, each
 * request gets a fresh instance.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;
import android.content.Context;

public final class MessengerBotLauncherFactory implements Factory<MessengerBotLauncher> {
  private final Provider<Context> contextProvider;

  public MessengerBotLauncherFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MessengerBotLauncher get() {
    return newInstance(contextProvider.get());
  }

  public static MessengerBotLauncherFactory create(Provider<Context> contextProvider) {
    return new MessengerBotLauncherFactory(contextProvider);
  }

  public static MessengerBotLauncher newInstance(Context context) {
    return new MessengerBotLauncher(context);
  }
}

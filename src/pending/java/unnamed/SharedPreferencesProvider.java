/*
 * Dagger factory that supplies SharedPreferences from a Context. On each get call it pulls a
 * Context from the injected provider and passes it to the static providePreferences, which wraps
 * it with PreferencesSource.of and hands the result to ApiFactory.provide.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;
import android.content.Context;
import android.content.SharedPreferences;

public final class SharedPreferencesProvider implements Factory<SharedPreferences> {

  private final Provider<Context> contextProvider;

  public SharedPreferencesProvider(Provider<Context> context) {
    this.contextProvider = context;
  }

  public static SharedPreferencesProvider create(Provider<Context> context) {
    return new SharedPreferencesProvider(context);
  }

  public static SharedPreferences providePreferences(Context context) {
    return ApiFactory.provide(PreferencesSource.of(context));
  }

  @Override
  public SharedPreferences get() {
    return providePreferences(contextProvider.get());
  }
}

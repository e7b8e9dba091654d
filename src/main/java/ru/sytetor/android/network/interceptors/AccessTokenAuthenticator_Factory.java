/*
 * Dagger factory for AccessTokenAuthenticator that holds one Provider per constructor dependency.
 * get resolves every provider at call time and passes the values, in constructor order, to
 * newInstance, which only invokes the constructor; create only wraps the providers. Each get
 * therefore yields a new authenticator, and whether its dependencies are shared depends on how the
 * providers were bound.
 */
package ru.sytetor.android.network.interceptors;

import android.content.Context;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import unnamed.EventTracker;
import dagger.internal.Factory;
import unnamed.OrderSocketClient;
import unnamed.CableSocketClient;
import javax.inject.Provider;
import unnamed.ResettableString;
import unnamed.ScreenNavigator;
import unnamed.SubjectHolder;
import unnamed.TokenManager;

public final class AccessTokenAuthenticator_Factory implements Factory<AccessTokenAuthenticator> {
  /**
   * The fields match the constructor parameters one to one; adding a dependency means a new
   * provider here, a new parameter in the constructor and in create, and a new argument in get and
   * newInstance.
   */
  private final Provider<TokenManager> tokenManagerProvider;

  private final Provider<ScreenNavigator> routerProvider;

  private final Provider<EventTracker> analyticsManagerProvider;

  private final Provider<SubjectHolder> needLogOutBusProvider;

  private final Provider<Context> contextProvider;

  private final Provider<OrderSocketClient> socketManagerProvider;

  /**
   * Token reuse in the authenticator works only when this provider hands every authenticator the
   * same holder; a fresh holder per call starts empty, so each challenge would refresh.
   */
  private final Provider<ResettableString> refreshTokenSynchronizationsProvider;

  private final Provider<CableSocketClient> socketPaymentsProvider;

  private final Provider<FirebaseCrashlytics> crashlyticsProvider;

  public AccessTokenAuthenticator_Factory(Provider<TokenManager> tokenManagerProvider,
      Provider<ScreenNavigator> routerProvider, Provider<EventTracker> analyticsManagerProvider,
      Provider<SubjectHolder> needLogOutBusProvider, Provider<Context> contextProvider,
      Provider<OrderSocketClient> socketManagerProvider,
      Provider<ResettableString> refreshTokenSynchronizationsProvider,
      Provider<CableSocketClient> socketPaymentsProvider,
      Provider<FirebaseCrashlytics> crashlyticsProvider) {
    this.tokenManagerProvider = tokenManagerProvider;
    this.routerProvider = routerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.needLogOutBusProvider = needLogOutBusProvider;
    this.contextProvider = contextProvider;
    this.socketManagerProvider = socketManagerProvider;
    this.refreshTokenSynchronizationsProvider = refreshTokenSynchronizationsProvider;
    this.socketPaymentsProvider = socketPaymentsProvider;
    this.crashlyticsProvider = crashlyticsProvider;
  }

  @Override
  public AccessTokenAuthenticator get() {
    // The providers are queried on every call and nothing is cached here, so any scoping is left
    // to the providers themselves.
    return newInstance(tokenManagerProvider.get(), routerProvider.get(), analyticsManagerProvider.get(), needLogOutBusProvider.get(), contextProvider.get(), socketManagerProvider.get(), refreshTokenSynchronizationsProvider.get(), socketPaymentsProvider.get(), crashlyticsProvider.get());
  }

  /**
   * Static entry point that builds the factory from providers; it keeps no state beyond them.
   */
  public static AccessTokenAuthenticator_Factory create(Provider<TokenManager> tokenManagerProvider,
      Provider<ScreenNavigator> routerProvider, Provider<EventTracker> analyticsManagerProvider,
      Provider<SubjectHolder> needLogOutBusProvider, Provider<Context> contextProvider,
      Provider<OrderSocketClient> socketManagerProvider,
      Provider<ResettableString> refreshTokenSynchronizationsProvider,
      Provider<CableSocketClient> socketPaymentsProvider,
      Provider<FirebaseCrashlytics> crashlyticsProvider) {
    return new AccessTokenAuthenticator_Factory(tokenManagerProvider, routerProvider, analyticsManagerProvider, needLogOutBusProvider, contextProvider, socketManagerProvider, refreshTokenSynchronizationsProvider, socketPaymentsProvider, crashlyticsProvider);
  }

  /**
   * Skips the providers, so callers can build the authenticator from ready instances; the
   * constructor's null checks still apply.
   */
  public static AccessTokenAuthenticator newInstance(TokenManager tokenManager,
      ScreenNavigator router, EventTracker analyticsManager, SubjectHolder needLogOutBus,
      Context context, OrderSocketClient socketManager,
      ResettableString refreshTokenSynchronizations, CableSocketClient socketPayments,
      FirebaseCrashlytics crashlytics) {
    return new AccessTokenAuthenticator(tokenManager, router, analyticsManager, needLogOutBus, context, socketManager, refreshTokenSynchronizations, socketPayments, crashlytics);
  }
}

/*
 * Answers OkHttp authentication challenges by retrying the failed request with a fresh token in
 * the custom access-token header. Calls to authenticate are serialized on the instance, and the
 * shared ResettableString remembers the last token handed out, so several requests failing
 * together reuse it instead of refreshing again. A refresh blocks for up to three seconds on the
 * token manager, then asks both socket clients to reconnect. A 401 from the refresh clears stored
 * tokens and emits on the logout subject, and any failed refresh returns null so OkHttp stops
 * retrying.
 */
package ru.sytetor.android.network.interceptors;

import android.content.Context;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlin.Unit;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

import ru.sytetor.android.network.response.errors.ApiException;

import java.util.concurrent.TimeUnit;

import unnamed.CableSocketClient;
import unnamed.HeaderName;
import unnamed.EventTracker;
import unnamed.ErrorType;
import kotlin.jvm.internal.Intrinsics;
import unnamed.OrderSocketClient;
import unnamed.ResettableString;
import unnamed.ScreenNavigator;
import unnamed.SubjectHolder;
import unnamed.TokenManager;

public final class AccessTokenAuthenticator implements Authenticator {

    private final TokenManager tokenManager;
    private final ScreenNavigator router;
    private final EventTracker analyticsManager;
    private final SubjectHolder needLogOutBus;
    private final Context context;
    private final OrderSocketClient socketManager;
    /**
     * Holds the token last applied by authenticate; while it is empty, every call refreshes.
     */
    private final ResettableString refreshTokenSynchronizations;
    private final CableSocketClient socketPayments;
    private final FirebaseCrashlytics crashlytics;

    public AccessTokenAuthenticator(
      final TokenManager tokenManager,
      final ScreenNavigator router,
      final EventTracker analyticsManager,
      final SubjectHolder needLogOutBus,
      final Context context,
      final OrderSocketClient socketManager,
      final ResettableString refreshTokenSynchronizations,
      final CableSocketClient socketPayments,
      final FirebaseCrashlytics crashlytics
    ) {
      // Each check throws at once on a null argument and names it, so a missing dependency fails
      // at construction rather than during a request.
      Intrinsics.checkNotNullParameter(tokenManager, "tokenManager");
      Intrinsics.checkNotNullParameter(router, "router");
      Intrinsics.checkNotNullParameter(analyticsManager, "analyticsManager");
      Intrinsics.checkNotNullParameter(needLogOutBus, "needLogOutBus");
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(socketManager, "socketManager");
      Intrinsics.checkNotNullParameter(refreshTokenSynchronizations, "refreshTokenSynchronizations");
      Intrinsics.checkNotNullParameter(socketPayments, "socketPayments");
      Intrinsics.checkNotNullParameter(crashlytics, "crashlytics");
      this.tokenManager = tokenManager;
      this.router = router;
      this.analyticsManager = analyticsManager;
      this.needLogOutBus = needLogOutBus;
      this.context = context;
      this.socketManager = socketManager;
      this.refreshTokenSynchronizations = refreshTokenSynchronizations;
      this.socketPayments = socketPayments;
      this.crashlytics = crashlytics;
   }

   private final Request applyNewAccessToken(final Request request, final String newAccessToken) {
      // header() replaces any existing value of this header, so the retried request carries only
      // the new token.
      return request.newBuilder().header(HeaderName.ACCESS_TOKEN.headerName(), newAccessToken).build();
   }

   private final String fetchNewAccessToken() {
      String token;
      try {
         this.crashlytics.log("fetchNewAccessToken in AccessTokenAuthenticator");
         // The timeout bounds how long the OkHttp calling thread stays blocked; a timeout is
         // handled by the catch below like any other failure.
         token = this.tokenManager.refreshAccessToken().timeout(3L, TimeUnit.SECONDS).blockingGet();
      } catch (final Exception exception) {
         // Only a 401 ApiException found as the cause clears the tokens and signals logout; any
         // other failure just yields no token.
         ApiException apiException = exception.getCause() instanceof ApiException ? (ApiException) exception.getCause() : null;
         if (apiException != null && apiException.httpCode == 401) {
            EventTracker.trackErrorWithDefaults(this.analyticsManager, "error fetch access token", ErrorType.TOKEN_EXPIRED, -1, apiException.getRequestId(), (String)null, 16, (Object)null);
            this.goAuth();
         }

         // A failed fetch returns null, so authenticate gives up instead of building a retry
         // request.
         token = null;
      }

      return token;
   }

   private final void goAuth() {
      // Tokens are cleared first, so by the time the logout event is emitted the token manager
      // already holds none.
      this.tokenManager.clear();
      this.needLogOutBus.getSubject().onNext(Unit.INSTANCE);
   }

   private final Request newRequestWithAccessToken(final Request request, final String newToken) {
      return request.newBuilder().header("Authorization", "Bearer " + newToken).build();
   }

   @Override
   public synchronized Request authenticate(final Route route, final Response response) {
      Intrinsics.checkNotNullParameter(response, "response");
      String token;
      // another request has already refreshed the token: reuse it
      if (this.refreshTokenSynchronizations.value.length() > 0 && !Intrinsics.areEqual(response.request().header(HeaderName.ACCESS_TOKEN.headerName()), this.refreshTokenSynchronizations.value)) {
         token = this.refreshTokenSynchronizations.value;
      } else {
         token = this.fetchNewAccessToken();
         // Reconnects are requested even when the refresh returned null.
         this.socketManager.scheduleReconnect();
         this.socketPayments.reconnectIfNeeded();
      }

      Request request;
      if (token != null) {
         // Storing the token lets later challenges from requests that still carry the old token
         // take the reuse branch above.
         this.refreshTokenSynchronizations.value = token;
         request = this.applyNewAccessToken(response.request(), token);
      } else {
         // Returning null tells OkHttp not to retry, and the 401 response reaches the caller.
         request = null;
      }

      return request;
   }

   public final EventTracker getAnalyticsManager() {
      return this.analyticsManager;
   }

   public final Context getContext() {
      return this.context;
   }

   public final ScreenNavigator getRouter() {
      return this.router;
   }

   public final OrderSocketClient getSocketManager() {
      return this.socketManager;
   }

   public final TokenManager getTokenManager() {
      return this.tokenManager;
   }
}

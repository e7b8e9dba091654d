/*
 * Builds signed authentication requests, sends them through AuthApiService and, on a confirmed
 * sign-in, saves the returned tokens in TokenManager. Every request carries the device's
 * android_id, two fixed client strings and the SDK level, is signed with HmacSigner, and is sent
 * with the language of the first default locale. The two confirm flows map the response through a
 * function that writes the refresh and access tokens, so downstream subscribers get the response
 * only after both are saved. loginWithToken returns its response without storing anything.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import android.os.LocaleList;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import ru.sytetor.android.network.api.ApiService;
import ru.sytetor.android.network.api.AuthApiService;
import ru.sytetor.android.network.request.CodeRequest;
import ru.sytetor.android.network.request.auth.ConfirmTokenRequest;
import ru.sytetor.android.network.request.login.LoginRequest;
import ru.sytetor.android.network.response.login.ConfirmResponse;
import ru.sytetor.android.network.response.login.LoginResponse;

public final class LoginRepository {

    private final ApiService apiService;
    private final AuthApiService authApiService;
    private final TokenManager tokenManager;
    /**
     * Needed only by deviceId, to reach the content resolver.
     */
    private final Context context;

    /**
     * Every dependency is checked for null here, so a missing one fails at construction rather
     * than at the first request.
     */
    public LoginRepository(ApiService api, AuthApiService authApi, TokenManager tokenManager, Context context) {
        Intrinsics.checkNotNullParameter(api, "api");
        Intrinsics.checkNotNullParameter(authApi, "authApi");
        Intrinsics.checkNotNullParameter(tokenManager, "tokenManager");
        Intrinsics.checkNotNullParameter(context, "context");
        this.apiService = api;
        this.authApiService = authApi;
        this.tokenManager = tokenManager;
        this.context = context;
    }

    /**
     * The request, signature and language are all computed when this method runs, not when the
     * returned Single is subscribed.
     */
    public final Single<ConfirmResponse> confirmPhone(String phone, String codeConfirmation) {
        Intrinsics.checkNotNullParameter(phone, "phone");
        Intrinsics.checkNotNullParameter(codeConfirmation, "codeConfirmation");
        Single<ConfirmResponse> schedulers;
        CodeRequest confirmRequest = new CodeRequest(codeConfirmation, phone, deviceId(), "6.8.1", "Android", String.valueOf(Build.VERSION.SDK_INT));
        // The request is signed only after it is fully built, and the same object is then sent
        // with the signature passed alongside it.
        String sign = HmacSigner.INSTANCE.signBody(confirmRequest);
        AuthApiService authApiService = this.authApiService;
        // First entry of the user's locale preference list; checkNotNull turns a null entry into
        // an immediate exception. For a Russian locale lang is "ru".
        Locale locale = LocaleList.getDefault().get(0);
        Intrinsics.checkNotNull(locale);
        String lang = locale.getLanguage();
        Intrinsics.checkNotNullExpressionValue(lang, "getLanguage(...)");
        Single<ConfirmResponse> confirmPhoneResponse = authApiService.confirmLogin(sign, lang, confirmRequest);
        // Stores the received tokens before passing the response on
        Function1 function = new Function1<ConfirmResponse, ConfirmResponse>() {
            @Override
            public ConfirmResponse invoke(ConfirmResponse it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // The refresh token is written before the access token. Single.map calls this only
                // on success, so an error leaves the stored tokens untouched.
                tokenManager.setRefreshToken(it.getRefreshToken());
                tokenManager.setAccessToken(it.getAccessToken());
                return it;
            }
        };

        // mapConfirmPhone forwards each successful response to function and casts the returned
        // value back to ConfirmResponse.
        schedulers = confirmPhoneResponse.map((o) -> {
            return mapConfirmPhone(function, o);
        });
        Intrinsics.checkNotNullExpressionValue(schedulers, "map(...)");

        return schedulers;
    }

    public final Single<ConfirmResponse> confirmMessengers(String regToken) {
        Intrinsics.checkNotNullParameter(regToken, "regToken");
        Single<ConfirmResponse> schedulers;
        ConfirmTokenRequest request = new ConfirmTokenRequest(regToken, deviceId(), "6.8.1", "Android", String.valueOf(Build.VERSION.SDK_INT));
        String sign = HmacSigner.INSTANCE.signBody(request);
        AuthApiService authApiService = this.authApiService;
        Locale locale = LocaleList.getDefault().get(0);
        Intrinsics.checkNotNull(locale);
        String lang = locale.getLanguage();
        Intrinsics.checkNotNullExpressionValue(lang, "getLanguage(...)");
        // subscribeOn moves subscribing to the request onto RxJava's io scheduler; the
        // token-saving map runs on whichever thread emits the result.
        Single<ConfirmResponse> confirmMessengersResponse = authApiService.confirmMessengersSignIn(sign, lang, request).subscribeOn(Schedulers.io());
        // Stores the received tokens before passing the response on
        Function1 function = new Function1<ConfirmResponse, ConfirmResponse>() {
            @Override
            public ConfirmResponse invoke(ConfirmResponse it) {
                Intrinsics.checkNotNullParameter(it, "it");
                tokenManager.setRefreshToken(it.getRefreshToken());
                tokenManager.setAccessToken(it.getAccessToken());
                return it;
            }
        };

        schedulers = confirmMessengersResponse.map((o) -> {
            return mapConfirmToken(function, o);
        });
        Intrinsics.checkNotNullExpressionValue(schedulers, "map(...)");

        return schedulers;
    }

    /**
     * Only the confirm methods write to tokenManager, so a successful login here leaves the stored
     * tokens as they are.
     */
    public final Single<LoginResponse> loginWithToken(String phone, String token) {
        Intrinsics.checkNotNullParameter(phone, "phone");
        Intrinsics.checkNotNullParameter(token, "token");
        Single<LoginResponse> schedulers = requestLogin(phone, token).subscribeOn(Schedulers.io());
        Intrinsics.checkNotNullExpressionValue(schedulers, "subscribeOn(...)");
        return schedulers;
    }

    /**
     * Builds the login request from the same client fields as the confirm requests, with token
     * added last, then signs and sends it.
     */
    private final Single<LoginResponse> requestLogin(String phone, String token) {
        LoginRequest request = new LoginRequest(phone, deviceId(), "6.8.1", "Android", String.valueOf(Build.VERSION.SDK_INT), token);
        String sign = HmacSigner.INSTANCE.signBody(request);
        AuthApiService authApiService = this.authApiService;
        Locale locale = LocaleList.getDefault().get(0);
        Intrinsics.checkNotNull(locale);
        String lang = locale.getLanguage();
        Intrinsics.checkNotNullExpressionValue(lang, "getLanguage(...)");
        return authApiService.login(sign, lang, request);
    }

    /**
     * SuppressLint silences lint's warning about reading a hardware identifier.
     */
    @SuppressLint({"HardwareIds"})
    private final String deviceId() {
        // A null android_id fails in the check below instead of being sent in a request.
        String string = Settings.Secure.getString(context.getContentResolver(), "android_id");
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }

    /**
     * Adapts the Function1 to Single.map's lambda; the parameter checks reject a null function or
     * value before it is invoked.
     */
    private static final ConfirmResponse mapConfirmPhone(Function1 function, Object value) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        Intrinsics.checkNotNullParameter(value, "value");
        return (ConfirmResponse) function.invoke(value);
    }

    /**
     * Same adapter as mapConfirmPhone, used by confirmMessengers.
     */
    private static final ConfirmResponse mapConfirmToken(Function1 function, Object value) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        Intrinsics.checkNotNullParameter(value, "value");
        return (ConfirmResponse) function.invoke(value);
    }
}

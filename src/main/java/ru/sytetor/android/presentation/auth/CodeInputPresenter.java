/*
 * Moxy presenter for the phone verification-code screen. init stores the phone, send time, expiry
 * timeout and verification type from the screen arguments, and attachView uses them to show the
 * phone and either a countdown or a resend option. confirmCode confirms the code, loads the user,
 * applies its token, logs the verification and refreshes user data; it then finishes on the main
 * thread by clearing the auth-required flag, resetting navigation and posting an AuthorizedEvent.
 * resendCode requests a new code and restarts the countdown from the send time in the response.
 * sentCodeAt is always held in milliseconds.
 */
package ru.sytetor.android.presentation.auth;

import android.annotation.SuppressLint;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.reactivex.CompletableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import moxy.InjectViewState;

import ru.sytetor.android.network.response.UserData;
import ru.sytetor.android.network.response.login.ConfirmResponse;
import ru.sytetor.android.network.response.login.LoginResponse;
import ru.sytetor.android.presentation.base.BasePresenter;

import unnamed.EventTracker;
import unnamed.AppEventBus;
import unnamed.AuthPreferences;
import unnamed.AuthRepository;
import unnamed.AuthUser;
import unnamed.AuthorizationType;
import unnamed.AuthorizedEvent;
import io.reactivex.schedulers.Schedulers;
import unnamed.ApiErrorHandler;
import unnamed.Navigator;
import unnamed.VerificationMethod;
import unnamed.TimeUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.UserRepository;
import unnamed.VerificationType;

@InjectViewState
public class CodeInputPresenter extends BasePresenter<CodeInputView> {
    private final Navigator navigator;
    private final EventTracker analytics;
    private final AuthPreferences authPreferences;
    private final AuthRepository authRepository;
    private final AppEventBus eventBus;
    private final UserRepository userRepository;
    private final ApiErrorHandler errorHandler;
    private VerificationType verificationType;
    /**
     * Milliseconds; init and onCodeResent both convert from seconds before storing.
     */
    private Long sentCodeAt;
    private String codeExpirationTimeout;
    /**
     * Read only through getRemainingTime, which turns any value at or below zero into 0.
     */
    private long remainingTime;
    private String phone;
    private AuthorizationType authorizationType;

    public CodeInputPresenter(AuthRepository authRepository, AuthPreferences authPreferences, AppEventBus eventBus, EventTracker analytics, UserRepository userRepository, ApiErrorHandler errorHandler, Navigator navigator) {
        this.authRepository = authRepository;
        this.authPreferences = authPreferences;
        this.eventBus = eventBus;
        this.analytics = analytics;
        this.userRepository = userRepository;
        this.errorHandler = errorHandler;
        this.navigator = navigator;
    }

    private Long getRemainingTime() {
        long remaining = this.remainingTime;
        return remaining <= 0 ? 0L : Long.valueOf(remaining);
    }

    private void updateRemainingTime() {
        this.remainingTime = TimeUtils.remainingTime(this.codeExpirationTimeout, this.sentCodeAt);
    }

    private void updateTimer() {
        // A positive remaining time shows the countdown; zero, including a clamped negative value,
        // switches the view to the resend option.
        if (getRemainingTime().longValue() > 0) {
            getViewState().showTimer(getRemainingTime().longValue(), this.verificationType);
        } else {
            getViewState().showResendAvailable(this.verificationType);
        }
    }

    private void showPhone() {
        getViewState().setPhone("+" + this.phone);
    }

    private void onConfirmSubscribed(Disposable disposable) throws Exception {
        subscriptions.add(disposable);
        getViewState().setLoading(true);
    }

    @SuppressLint("CheckResult")
    void confirmCode(String code) {
        if (this.authorizationType == AuthorizationType.AUTHORIZATION_BY_PHONE_ONLY) {
            subscriptions.add(this.authRepository.confirmCode(this.phone, code)
                    .flatMap(response -> loadUserAfterConfirm(response))
                    .flatMapCompletable(result -> trackVerification(result))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(disposable -> onConfirmSubscribed(disposable))
                    .subscribe(this::onConfirmCompleted, e -> onConfirmError(e)));
        }
    }

    private SingleSource handleUser(AuthUser user) throws Exception {
        // Waits for the user data before recording company properties in analytics with the phone
        // verification method.
        UserData data = this.userRepository.userData().blockingGet();
        this.analytics.setCompanyProperties(data.getAttributes().isNewRegisteredUser(), user.getCompanyData(), VerificationMethod.PHONE.toString(), data.getAttributes().getPhone());
        String token = user.getToken();
        // A null or empty token skips applyToken and emits Unit instead, so the chain still
        // reaches trackVerification.
        if (token != null && !token.isEmpty()) {
            return this.userRepository.applyToken(token, false);
        }
        return Single.just(Unit.INSTANCE);
    }

    @SuppressLint("CheckResult")
    void resendCode() {
        // The event is tracked before the type check, so it is logged even when no request is
        // sent.
        this.analytics.trackEvent("resend_code");
        if (this.authorizationType == AuthorizationType.AUTHORIZATION_BY_PHONE_ONLY) {
            subscriptions.add(this.authRepository.sendCode(this.phone).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> onCodeResent(response), e -> onResendError(e)));
        }
    }

    void onConfirmCompleted() {
        // Runs only once the whole confirm chain has completed, including the user refresh.
        this.authPreferences.setAuthRequired(false);
        this.navigator.reset();
        getViewState().setLoading(true);
        this.eventBus.post(new AuthorizedEvent());
    }

    private void onConfirmError(Throwable th) throws Exception {
        getViewState().setLoading(false);
        // Reports the error under the number_verificated key, then resets navigation just as
        // success does.
        this.errorHandler.handleError(th, "number_verificated");
        this.navigator.reset();
    }

    private SingleSource loadUserAfterConfirm(ConfirmResponse confirmResponse) throws Exception {
        return this.navigator.loadUser().flatMap(user -> handleUser(user));
    }

    private CompletableSource trackVerification(Object result) throws Exception {
        this.analytics.trackEventWithPairs("number_verificated", new kotlin.Pair<>("verification_method", this.verificationType.toString()));
        getViewState().onNumberVerified();
        return this.userRepository.refresh();
    }

    private void onCodeResent(LoginResponse loginResponse) throws Exception {
        // A non-zero server time is taken as seconds, together with its timeout. Zero falls back
        // to the current time in seconds and keeps the previous timeout.
        if (loginResponse.getSentCodeAt() != 0) {
            this.sentCodeAt = loginResponse.getSentCodeAt();
            this.codeExpirationTimeout = String.valueOf(loginResponse.getCodeExpirationTimeout());
        } else {
            this.sentCodeAt = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
        }
        // Converts seconds to milliseconds, e.g. 120 becomes 120000, matching the unit that init
        // stores.
        this.sentCodeAt = Long.valueOf(TimeUnit.SECONDS.toMillis(this.sentCodeAt.longValue()));
        updateRemainingTime();
        updateTimer();
    }

    private void onResendError(Throwable th) throws Exception {
        this.errorHandler.handleError(th, "resend_code");
        FirebaseCrashlytics.getInstance().recordException(th);
    }

    @Override // moxy.MvpPresenter
    public void attachView(CodeInputView view) {
        super.attachView(view);
        showPhone();
        updateRemainingTime();
        updateTimer();
        getViewState().showVerificationType(this.verificationType);
    }

    @Override // moxy.MvpPresenter
    public void detachView(CodeInputView view) {
        super.detachView(view);
        // The view's release runs after Moxy has detached it.
        view.release();
    }

    @Override // moxy.MvpPresenter
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        // Runs once per presenter, so the error handler is bound to the view-state proxy rather
        // than to any single attached view.
        this.errorHandler.attachView(getViewState());
    }

    void init(CodeInputArgs codeInputArgs) {
        this.authorizationType = codeInputArgs.getAuthorizationType();
        this.phone = codeInputArgs.getPhone();
        // Seconds become milliseconds; multiplying by 1000L makes the product a long, e.g. 90
        // gives 90000.
        this.sentCodeAt = Long.valueOf(codeInputArgs.getSentCodeAt().intValue() * 1000L);
        this.codeExpirationTimeout = codeInputArgs.getCodeExpirationTimeout();
        this.verificationType = codeInputArgs.getVerificationType();
        updateRemainingTime();
        // CALL_CODE and CALL_LAST_4 log the phone-call screen event; any other type, null
        // included, logs the SMS event.
        if (this.verificationType != VerificationType.CALL_CODE && this.verificationType != VerificationType.CALL_LAST_4) {
            this.analytics.trackEventWithPairs("sign_in_by_phone_sms_input_code_screen", new kotlin.Pair<>("types", "sms"));
        } else {
            this.analytics.trackEventWithPairs("sign_in_by_phone_input_code_screen", new kotlin.Pair<>("types", "phone"));
        }
    }
}

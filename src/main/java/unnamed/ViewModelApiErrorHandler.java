/*
 * Converts a failed request into a UI error effect, or for one code a screen change, plus an
 * analytics record. The network check runs first, so offline always yields the no-network text
 * whatever the exception. An ApiException carrying both an error and a code is tracked with its
 * numeric code and then routed by that code. One lacking either shows its message and is
 * classified through mapErrorMessage. Timeouts and every other throwable get fixed resource
 * strings on screen, while their own text goes only to analytics.
 */
package unnamed;

import java.net.SocketTimeoutException;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import ru.sytetor.android.R;

import ru.sytetor.android.network.response.errors.ApiError;
import ru.sytetor.android.network.response.errors.ApiException;

public final class ViewModelApiErrorHandler extends BoundErrorHandler<UiEffectHandler, Throwable> {
    private final EventTracker analyticsManager;
    private final NetworkHelper networkHelper;
    private final ResourceProvider resourcesManager;
    private final ScreenNavigator router;

    public ViewModelApiErrorHandler(NetworkHelper networkHelper, ResourceProvider resourcesManager, EventTracker analyticsManager, ScreenNavigator router) {
        Intrinsics.checkNotNullParameter(networkHelper, "networkHelper");
        Intrinsics.checkNotNullParameter(resourcesManager, "resourcesManager");
        Intrinsics.checkNotNullParameter(analyticsManager, "analyticsManager");
        Intrinsics.checkNotNullParameter(router, "router");
        this.networkHelper = networkHelper;
        this.resourcesManager = resourcesManager;
        this.analyticsManager = analyticsManager;
        this.router = router;
    }

    /**
     * Classifies free-text messages into an ErrorType by case-insensitive matching, and the first
     * match wins: PAYMENT_ERROR, then LOAN_PRESENCE (its name or a fixed localized phrase),
     * VENDING_INCORRECT_NUMBER, ACCOUNT_NOT_FOUND (its name or a second fixed phrase), then the
     * two PHONE_OR_MAIL types. Those last two must be a prefix rather than appear anywhere in the
     * text. Null or unmatched text gives OTHER_API_ERROR. For example "Failed: loan_presence" maps
     * to LOAN_PRESENCE, but "Failed: PHONE_OR_MAIL_NOT_REGISTERED" maps to OTHER_API_ERROR because
     * it does not start with that name.
     */
    private final ErrorType mapErrorMessage(String message) {
        if (message != null) {
            ErrorType errorType = ErrorType.PAYMENT_ERROR;
            if (StringsKt.contains(message, errorType.name(), true)) {
            } else {
                ErrorType errorType2 = ErrorType.LOAN_PRESENCE;
                if (!StringsKt.contains(message, errorType2.name(), true)) {
                    if (!StringsKt.contains(message, "Для использования сервиса погасите задолженность", true)) {
                        errorType2 = ErrorType.VENDING_INCORRECT_NUMBER;
                        if (StringsKt.contains(message, errorType2.name(), true)) {
                            return errorType2;
                        }
                        errorType2 = ErrorType.ACCOUNT_NOT_FOUND;
                        if (StringsKt.contains(message, errorType2.name(), true)) {
                            return errorType2;
                        }
                        if (!StringsKt.contains(message, "Не удается найти пользователя", true)) {
                            ErrorType errorType3 = ErrorType.PHONE_OR_MAIL_NOT_REGISTERED;
                            if (StringsKt.startsWith(message, errorType3.name(), true)) {
                                return errorType3;
                            }
                            ErrorType errorType4 = ErrorType.PHONE_OR_MAIL_ALREADY_REGISTERED;
                            return StringsKt.startsWith(message, errorType4.name(), true) ? errorType4 : ErrorType.OTHER_API_ERROR;
                        }
                    }
                }
                // Shared exit for the LOAN_PRESENCE and ACCOUNT_NOT_FOUND matches: errorType2
                // holds whichever of the two was assigned last before the matching check
                // succeeded.
                return errorType2;
            }
            return errorType;
        }
        return ErrorType.OTHER_API_ERROR;
    }

    @Override // unnamed.BoundErrorHandler
    public void handleError(Throwable exception, String action, String details) {
        Intrinsics.checkNotNullParameter(exception, "exception");
        // The offline check comes before any look at the exception, and the event is tracked as
        // NETWORK_ERROR with the no-network text.
        if (!this.networkHelper.isNetworkAvailable()) {
            getHandler().handleUiEffect(new UiEffectSource.ErrorEffect(this.resourcesManager.getString(R.string.no_network), null));
            EventTracker.trackErrorWithDetailsWithDefaults(this.analyticsManager, this.resourcesManager.getString(R.string.no_network), action, ErrorType.NETWORK_ERROR, null, null, details, null, null, 192, null);
            return;
        }
        String message = null;
        if (exception instanceof ApiException) {
            ApiException apiException = (ApiException) exception;
            String localizedMessage = apiException.getLocalizedMessage();
            // An empty localized message counts as missing, so the screen falls back to the
            // generic error_other text instead of a blank message.
            if (localizedMessage.length() <= 0) {
                localizedMessage = null;
            }
            if (localizedMessage != null) {
                message = localizedMessage;
            }
            if (message == null) {
                message = this.resourcesManager.getString(R.string.error_other);
            }
            String displayMessage = message;
            // Routing by code needs both the error text and the ApiError code. If either is null,
            // control falls through to the generic effect below, tracked with an ErrorType taken
            // from the message instead of a numeric code.
            if ((apiException.getError() != null) && apiException.getCode() != null) {
                EventTracker analyticsTracker = this.analyticsManager;
                ApiError code = apiException.getCode();
                Intrinsics.checkNotNull(code);
                // Tracking happens before routing, so even the 619 navigation case is recorded,
                // with the numeric code and no ErrorType.
                EventTracker.trackErrorWithDetailsWithDefaults(analyticsTracker, displayMessage, action, null, Integer.valueOf(code.code), apiException.getError_code(), details, apiException.getRequestUrl(), apiException.getRequestId(), 4, null);
                ApiError code2 = apiException.getCode();
                Intrinsics.checkNotNull(code2);
                int i = code2.code;
                // 619 replaces the current screen with PaymentFailedScreen and emits no error
                // effect.
                if (i == 619) {
                    this.router.replaceScreen(new PaymentFailedScreen());
                    return;
                }
                if (i == 1021) {
                    // 1021 ignores the server text, shows the session-expired string and tags the
                    // effect with 1021.
                    getHandler().handleUiEffect(new UiEffectSource.ErrorEffect(this.resourcesManager.getString(R.string.session_is_expired), 1021));
                    return;
                }
                switch (i) {
                    case 614:
                        getHandler().handleUiEffect(new UiEffectSource.ErrorEffect(displayMessage, 614));
                        return;
                    case 615:
                        getHandler().handleUiEffect(new UiEffectSource.ErrorEffect(displayMessage, 616));
                        return;
                    case 616:
                        // 616 shows the raw error field of the exception rather than its localized
                        // message.
                        getHandler().handleUiEffect(new UiEffectSource.ErrorEffect(apiException.getError(), 616));
                        return;
                    default:
                        getHandler().handleUiEffect(new UiEffectSource.ErrorEffect(displayMessage, null));
                        return;
                }
            }
            getHandler().handleUiEffect(new UiEffectSource.ErrorEffect(displayMessage, null));
            // Without a code, the ErrorType comes from mapErrorMessage on the raw localized
            // message, so an empty message is classified as OTHER_API_ERROR even though the screen
            // shows the fallback text.
            EventTracker.trackErrorWithDetailsWithDefaults(this.analyticsManager, displayMessage, action, mapErrorMessage(apiException.getLocalizedMessage()), null, apiException.getError_code(), details, apiException.getRequestUrl(), apiException.getRequestId(), 8, null);
        } else if (exception instanceof SocketTimeoutException) {
            getHandler().handleUiEffect(new UiEffectSource.ErrorEffect(this.resourcesManager.getString(R.string.error_network_timeout), null));
            // Timeouts show a fixed timeout string and are tracked as NETWORK_ERROR, with the
            // exception's toString as the message.
            EventTracker.trackErrorWithDetailsWithDefaults(this.analyticsManager, exception.toString(), action, ErrorType.NETWORK_ERROR, null, null, details, exception.getMessage(), null, 136, null);
        } else {
            // Any other throwable never shows its own text; its localized message only feeds
            // analytics and mapErrorMessage.
            getHandler().handleUiEffect(new UiEffectSource.ErrorEffect(this.resourcesManager.getString(R.string.error_other), null));
            EventTracker.trackErrorWithDetailsWithDefaults(this.analyticsManager, exception.getLocalizedMessage(), action, mapErrorMessage(exception.getLocalizedMessage()), null, null, details, null, null, 200, null);
        }
    }
}

/*
 * Wraps an analytics backend with app-specific event tracking. Every event funnels through
 * trackEventWithProperties, which adds battery level for allowlisted events and then chooses a
 * simple or a property-carrying report. Error helpers ask ErrorEventFactory for an event name and
 * properties, and static WithDefaults variants null out optional arguments by bit mask.
 * setCompanyProperties probes three messenger packages once and reuses the answers for both the
 * sign-in event and the user profile. Checked JSON exceptions are rethrown unchecked through
 * sneakyThrow.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.content.Intent;
import android.os.BatteryManager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public final class EventTracker {
    private final AnalyticsTracker analyticsTracker;
    private final MessengerBotLauncher botManager;
    private final BatteryManager batteryManager;

    public EventTracker(AnalyticsTracker analyticsTracker, MessengerBotLauncher botManager, BatteryManager batteryManager) {
        Intrinsics.checkNotNullParameter(analyticsTracker, "analyticsTracker");
        Intrinsics.checkNotNullParameter(botManager, "botManager");
        Intrinsics.checkNotNullParameter(batteryManager, "batteryManager");
        this.analyticsTracker = analyticsTracker;
        this.botManager = botManager;
        this.batteryManager = batteryManager;
    }

    /**
     * Mutates and returns the same object, so the caller's JSONObject gains the key too. The value
     * is read from the battery manager's integer property with id 4 at call time.
     */
    private final JSONObject addBatteryLevel(JSONObject props) {
        try {
            Intrinsics.checkNotNullExpressionValue(props.put("current_battery_level", batteryManager.getIntProperty(4)), "put(...)");
            return props;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Bit 4 nulls errorCode, bit 8 nulls screenName and bit 0x10 nulls errorTag, while
     * errorMessage and errorType always pass through. For example, mask 12 sends a null errorCode
     * and a null screenName. The last argument is ignored.
     */
    public static void trackErrorWithDefaults(EventTracker tracker, String errorMessage, ErrorType errorType,
                                              Integer errorCode, String screenName, String errorTag, int mask, Object unused) {
        tracker.trackError(errorMessage, errorType, (mask & 4) != 0 ? null : errorCode,
            (mask & 8) != 0 ? null : screenName, (mask & 0x10) != 0 ? null : errorTag);
    }

    /**
     * Only bits 8 (description) and 0x10 (analyticsError) are checked; errorCode and screenName
     * are forwarded unchanged whatever the mask.
     */
    public static void trackErrorByCodeWithDefaults(EventTracker tracker, String errorMessage, Integer errorCode,
                                                    String screenName, String description, String analyticsError,
                                                    int mask, Object unused) {
        tracker.trackErrorByCode(errorMessage, errorCode, screenName, (mask & 8) != 0 ? null : description,
            (mask & 0x10) != 0 ? null : analyticsError);
    }

    /**
     * Bits 4, 8, 0x40 and 0x80 clear errorType, errorCode, networkStatus and analyticsError.
     * Description and actionType are always forwarded. A cleared errorType makes
     * trackErrorWithDetails resolve the type itself.
     */
    public static void trackErrorWithDetailsWithDefaults(EventTracker tracker, String errorMessage, String screenName,
                                                         ErrorType errorType, Integer errorCode, String description,
                                                         String actionType, String networkStatus, String analyticsError,
                                                         int mask, Object unused) {
        tracker.trackErrorWithDetails(errorMessage, screenName, (mask & 4) != 0 ? null : errorType,
            (mask & 8) != 0 ? null : errorCode, description, actionType,
            (mask & 0x40) != 0 ? null : networkStatus, (mask & 0x80) != 0 ? null : analyticsError);
    }

    /**
     * with_promo and promocode are added only for a non-empty promo code, and profile_id only when
     * it is non-null. The yes/no values arrive already as strings.
     */
    private final void trackSignIn(String isNewUser, String promoCode, VerificationMethod verificationMethod,
                                    String isTelegramInstalled, String isWhatsAppInstalled, String isViberInstalled,
                                    String profileId) throws JSONException {
        JSONObject props = new JSONObject();
        if (promoCode != null && promoCode.length() != 0) {
            props.put("with_promo", true);
            props.put("promocode", promoCode);
        }
        props.put("is_new_user", isNewUser);
        props.put("verification_method", verificationMethod.toString());
        props.put("tg_installed", isTelegramInstalled);
        props.put("whatsapp_installed", isWhatsAppInstalled);
        props.put("viber_installed", isViberInstalled);
        if (profileId != null) {
            props.put("profile_id", profileId);
        }
        trackEventWithProperties("sign_in_finished", props);
    }

    public final String getSessionId() {
        String sessionId = analyticsTracker.getDeviceId();
        // When the device id is null, each call makes a new random UUID, so two calls can return
        // different ids.
        return sessionId == null ? UUID.randomUUID().toString() : sessionId;
    }

    public final void trackActivity(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        analyticsTracker.reportAppOpen(activity);
    }

    public final void trackIntent(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        analyticsTracker.reportAppOpenFromIntent(intent);
    }

    public final void flush() {
        analyticsTracker.flush();
    }

    public final void trackEvent(String event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // An empty object is reported as a simple event unless the event is allowlisted, because
        // then battery level makes it non-empty.
        trackEventWithProperties(event, new JSONObject());
    }

    public final void trackEventWithProperties(String event, JSONObject eventProperties) {
        Intrinsics.checkNotNullParameter(event, "event");
        Intrinsics.checkNotNullParameter(eventProperties, "eventProperties");
        // The allowlist check runs before the emptiness check on purpose: an allowlisted event
        // with no properties still gains one, so it goes through reportEvent.
        if (kotlin.collections.ArraysKt.contains(EventAllowlist.getEvents(), event)) {
            addBatteryLevel(eventProperties);
        }
        if (eventProperties.length() == 0) {
            analyticsTracker.reportSimpleEvent(event);
        } else {
            analyticsTracker.reportEvent(event, eventProperties);
        }
    }

    @SafeVarargs
    public final void trackEventWithPairs(String event, kotlin.Pair<String, ? extends Object>... properties) {
        try {
            Intrinsics.checkNotNullParameter(event, "event");
            Intrinsics.checkNotNullParameter(properties, "properties");
            JSONObject props = new JSONObject();
            // JSONObject.put replaces an existing key, so a later pair with the same key wins over
            // an earlier one.
            for (kotlin.Pair<String, ? extends Object> pair : properties) {
                props.put(pair.getFirst(), pair.getSecond());
            }
            trackEventWithProperties(event, props);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final void trackError(String errorMessage, ErrorType errorType, Integer errorCode, String screenName, String errorTag) {
        Intrinsics.checkNotNullParameter(errorType, "errorType");
        // The event name depends only on errorType. errorTag fills the same property slot that
        // trackErrorByCode fills with analyticsError.
        trackEventWithProperties(ErrorEventFactory.getEventName(errorType),
            ErrorEventFactory.buildProperties(errorCode, errorMessage, errorType, screenName, errorTag));
    }

    public final void trackErrorByCode(String errorMessage, Integer errorCode, String screenName, String description, String analyticsError) {
        // The type is derived from errorCode and description before the event name is chosen.
        ErrorType errorType = ErrorEventFactory.resolveErrorType(errorCode, description);
        trackEventWithProperties(ErrorEventFactory.getEventName(errorType),
            ErrorEventFactory.buildProperties(errorCode, errorMessage, errorType, screenName, analyticsError));
    }

    public final void trackErrorWithDetails(String errorMessage, String screenName, ErrorType errorType, Integer errorCode,
                                             String description, String actionType, String networkStatus, String analyticsError) {
        // An explicit errorType always wins. The code and description are used to resolve a type
        // only when errorType is null.
        ErrorType resolvedType = errorType == null ? ErrorEventFactory.resolveErrorType(errorCode, description) : errorType;
        trackEventWithProperties(ErrorEventFactory.getEventName(resolvedType),
            ErrorEventFactory.buildDetailedProperties(errorCode, errorMessage, resolvedType, screenName, actionType, networkStatus, analyticsError));
    }

    public final void setCompanyProperties(boolean isNewUser, CompanyData companyData, String sourceMessenger, String profileId) {
        try {
            Intrinsics.checkNotNullParameter(companyData, "companyData");
            Intrinsics.checkNotNullParameter(sourceMessenger, "sourceMessenger");
            // Each package is checked once here. The same yes/no strings then go into both the
            // sign-in event and the user properties, so the two reports cannot disagree.
            String tgInstalled = botManager.isPackageInstalled(BotType.TELEGRAM.getPackageName()) ? "yes" : "no";
            String whatsAppInstalled = botManager.isPackageInstalled(BotType.WHATSAPP.getPackageName()) ? "yes" : "no";
            String viberInstalled = botManager.isPackageInstalled(BotType.VIBER.getPackageName()) ? "yes" : "no";
            // The sign-in event is sent before the user profile update below.
            trackSignIn(isNewUser ? "yes" : "no", companyData.getPromoCode(),
                VerificationMethod.Companion.fromString(sourceMessenger), tgInstalled, whatsAppInstalled, viberInstalled, profileId);

            JSONObject attributionProps = new JSONObject();
            String source = companyData.getAcquisitionSource();
            if (source != null) {
                attributionProps.put("acqusition_source", source);
            }
            String medium = companyData.getAcquisitionMedium();
            if (medium != null) {
                attributionProps.put("acqusition_medium", medium);
            }
            String name = companyData.getAcquisitionName();
            if (name != null) {
                attributionProps.put("acqusition_name", name);
            }
            String promoCode = companyData.getPromoCode();
            // Unlike trackSignIn, an empty promo code is still stored here, because only null is
            // skipped.
            if (promoCode != null) {
                attributionProps.put("promocode", promoCode);
            }
            attributionProps.put("tg_installed", tgInstalled);
            attributionProps.put("whatsapp_installed", whatsAppInstalled);
            attributionProps.put("viber_installed", viberInstalled);
            sendUserProperties(attributionProps);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final void sendUserProperties(JSONObject userProperties) throws JSONException {
        Intrinsics.checkNotNullParameter(userProperties, "userProperties");
        analyticsTracker.reportUserProfile(userProperties);
    }

    public final void setUserId2(String userId) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        // The same id goes first to Crashlytics and then to the analytics backend, so crash
        // reports and events can be matched.
        FirebaseCrashlytics.getInstance().setUserId(userId);
        analyticsTracker.setUserId(userId);
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The generic cast is unchecked, so the original throwable is rethrown as is. The
        // RuntimeException return type lets callers write throw sneakyThrow(...), which ends that
        // branch for the compiler; the method never actually returns.
        throw (T) thrown;
    }
}

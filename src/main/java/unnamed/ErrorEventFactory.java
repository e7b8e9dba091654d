/*
 * Turns an error into an analytics event name and a JSON property map. resolveErrorType maps an
 * HTTP code to the ErrorType that both of them use. buildDetailedProperties starts from
 * buildProperties with no tag and adds the action, network and analytics fields. Checked JSON
 * errors are rethrown as unchecked ones.
 */
package unnamed;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the analytics events for errors: the event is named after the error type, and the
 * properties carry what is known about the error (null values are left out).
 */
public final class ErrorEventFactory {
    private ErrorEventFactory() {
    }

    public static String getEventName(ErrorType errorType) {
        // Locale.ROOT keeps the lowercasing the same in every device language; for example,
        // NETWORK_ERROR gives error_network_error.
        return "error_" + errorType.name().toLowerCase(Locale.ROOT);
    }

    public static JSONObject buildProperties(Integer errorCode, String errorMessage, ErrorType errorType,
                                             String screenName, String errorTag) {
        try {
            JSONObject props = new JSONObject();
            // put always writes the type, while each putOpt leaves its key out when the value is
            // null, so error_type is the one key every map has.
            props.put("error_type", errorType.name());
            props.putOpt("error_code", errorCode);
            props.putOpt("error_message", errorMessage);
            props.putOpt("screen_name", screenName);
            props.putOpt("error_tag", errorTag);
            return props;
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public static JSONObject buildDetailedProperties(Integer errorCode, String errorMessage, ErrorType errorType,
                                                     String screenName, String actionType, String networkStatus,
                                                     String analyticsError) {
        try {
            // The tag is passed as null, so detailed properties never carry error_tag.
            JSONObject props = buildProperties(errorCode, errorMessage, errorType, screenName, null);
            props.putOpt("action_type", actionType);
            props.putOpt("network_status", networkStatus);
            props.putOpt("analytics_error", analyticsError);
            return props;
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Unauthorized answers mean an expired token, gateway errors a server in maintenance. */
    public static ErrorType resolveErrorType(Integer errorCode, String screenName) {
        // A null code is classed as NETWORK_ERROR before the switch, which cannot unbox null.
        if (errorCode == null) {
            return ErrorType.NETWORK_ERROR;
        }
        switch (errorCode) {
            case 401:
                return ErrorType.TOKEN_EXPIRED;
            case 502:
            case 503:
                return ErrorType.SERVER_MAINTENANCE;
            // Any other code, for example 404 or 500, is OTHER_API_ERROR; screenName does not
            // affect the result.
            default:
                return ErrorType.OTHER_API_ERROR;
        }
    }
}

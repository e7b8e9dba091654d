/*
 * Turns a failure into an error on the attached ApiErrorView and an event recorded with
 * EventTracker. Connectivity is checked first, so with no network every failure is reported as a
 * network error whatever its type. Otherwise an ApiException is reported with its own message and
 * a code, and any other Throwable with a generic message. Every branch calls requireView(), so a
 * view must be attached before handleError runs.
 */
package unnamed;

import ru.sytetor.android.R;
import ru.sytetor.android.network.response.errors.ApiError;
import ru.sytetor.android.network.response.errors.ApiException;

public final class ApiErrorHandler extends AttachableView<ApiErrorView, Throwable> {
    private final NetworkHelper networkHelper;
    private final ResourceProvider resourcesManager;
    private final EventTracker analyticsManager;

    public ApiErrorHandler(NetworkHelper networkHelper, ResourceProvider resourcesManager, EventTracker analyticsManager) {
        this.networkHelper = networkHelper;
        this.resourcesManager = resourcesManager;
        this.analyticsManager = analyticsManager;
    }

    public void handleError(Throwable exception, String tag) {
        if (!networkHelper.isNetworkAvailable()) {
            // Without connectivity the exception itself is ignored: the same status text is
            // tracked as NETWORK_ERROR and shown with no code.
            EventTracker.trackErrorWithDefaults(analyticsManager, resourcesManager.getString(R.string.object_status_error), ErrorType.NETWORK_ERROR, null, null, null, 28, null);
            requireView().showErrorApi(resourcesManager.getString(R.string.object_status_error), null);
        } else if (exception instanceof ApiException) {
            ApiException error = (ApiException) exception;
            String errorMessage = error.getLocalizedMessage();
            // An empty localized message counts as missing and is replaced by the generic action
            // message, so the view never gets a blank text.
            if (!(errorMessage.length() > 0)) {
                errorMessage = null;
            }
            if (errorMessage == null) {
                errorMessage = resourcesManager.getString(R.string.error_action_message);
            }
            // Only when both getError() and getCode() are non-null is the code from getCode()
            // tracked and shown. Otherwise the raw httpCode is tracked and the view gets a null
            // code.
            if (error.getError() != null && error.getCode() != null) {
                EventTracker.trackErrorByCodeWithDefaults(analyticsManager, errorMessage, error.getCode().code, error.getError_code(), null, error.getRequestId(), 8, null);
                ApiErrorView requireView = requireView();
                ApiError fetchError = error.getCode();
                requireView.showErrorApi(errorMessage, Integer.valueOf(fetchError.code));
                return;
            }
            EventTracker.trackErrorByCodeWithDefaults(analyticsManager, errorMessage, error.httpCode, error.getError_code(), null, error.getRequestId(), 8, null);
            requireView().showErrorApi(errorMessage, null);
        } else {
            // The user sees the generic text, while the tracker records the exception's own
            // message as OTHER_API_ERROR.
            requireView().showErrorApi(resourcesManager.getString(R.string.error_action_message), null);
            EventTracker.trackErrorWithDefaults(analyticsManager, exception.getLocalizedMessage(), ErrorType.OTHER_API_ERROR, null, null, null, 28, null);
        }
    }
}

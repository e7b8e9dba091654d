package unnamed;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.Skip;

/**
 * A view that can show the errors ApiErrorHandler maps from failed API calls.
 */
public interface ApiErrorView extends MvpView {
    /** Shows an error message; code is the API error code, or null when there is none. */
    @Skip
    void showErrorApi(String message, Integer code);

    /** Shows an error message with a result code naming the action that failed; as the plain error unless the view says otherwise. */
    @Skip
    default void showErrorApi(String message, Integer code, String resultCode) {
        showErrorApi(message, code);
    }

    /** The server refused to register this user; message tells why. Shown as an error unless the view says otherwise. */
    @Skip
    default void handleRegistrationForbiddenError(String message) {
        showErrorApi(message, null);
    }

    /** Static forms of the calls with default arguments, for views written in Java. */
    final class Helpers {
        private Helpers() {
        }

        /** showErrorApi with no code. */
        public static void skipMessage(ApiErrorView view, String message) {
            view.showErrorApi(message, null);
        }

        public static void showResultMessage(ApiErrorView view, String message, Integer code, String resultCode) {
            view.showErrorApi(message, code, resultCode);
        }
    }
}

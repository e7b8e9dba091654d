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

    /** Shows an error message with a result code naming the action that failed. */
    @Skip
    void showErrorApi(String message, Integer code, String resultCode);

    /** The server refused to register this user; message tells why. */
    @Skip
    void handleRegistrationForbiddenError(String message);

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

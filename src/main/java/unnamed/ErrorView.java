package unnamed;

import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.Skip;

/**
 * A view that shows errors as ErrorDialogFragment does: a message with its code, the support
 * sheet, and the API errors of ApiErrorView.
 */
public interface ErrorView extends ApiErrorView {
    @Skip
    void showError(String message, Integer errorCode);

    @Skip
    void showSupportDialog();

    @Skip
    void handleForbiddenError(String forbiddenErrorMsg);

    @Override
    default void showErrorApi(String message, Integer code) {
        showError(message, code);
    }

    /** The default forms of the calls, for the views that keep them. */
    final class DefaultImpls {
        private DefaultImpls() {
        }

        /** A refusal is shown as an error without a code. */
        @Skip
        public static void handleForbiddenError(ErrorView view, String message) {
            view.showError(message, null);
        }

        /** An API error with the action that failed is shown as the error with its code. */
        @AddToEndSingle
        public static void showErrorApi(ErrorView view, String message, Integer code, String action) {
            view.showError(message, code);
        }
    }
}

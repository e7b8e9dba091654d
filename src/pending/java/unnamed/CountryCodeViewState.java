/*
 * Moxy view state for CountryCodeView. Every call from the presenter is wrapped in a ViewCommand,
 * recorded in viewCommands according to that command's strategy, and forwarded to all currently
 * attached views. Moxy replays stored commands to views that attach later, which is how a
 * recreated screen gets back its loading, VPN and request-bearing error state. Commands under
 * SkipStrategy reach only the views present at the moment of the call and are otherwise lost. The
 * nested command classes hold the call arguments so a stored call can be reapplied unchanged.
 */
package unnamed;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class CountryCodeViewState extends MvpViewState<CountryCodeView> implements CountryCodeView {

    /**
     * Every method here follows the same steps. It builds the command and lets its strategy update
     * the stored queue through beforeApply. If no view is attached it returns early; otherwise it
     * calls each attached view and then afterApply.
     */
    @Override
    public void showLoading(boolean isLoading) {
        ViewCommand<CountryCodeView> command = new ShowLoadingCommand(isLoading);
        // Recording happens before the view check, so under AddToEndSingleStrategy the newest
        // loading flag is kept even while no screen is attached.
        viewCommands.beforeApply(command);



        // With no view attached, afterApply is skipped too, and only the beforeApply effect
        // remains.
        if (hasNotView()) return;

        for (CountryCodeView view : views) {
            view.showLoading(isLoading);
        }

        // afterApply runs only once every attached view has received the call.
        viewCommands.afterApply(command);

    }

    @Override
    public void showPhoneCode(PhoneCodeItem phoneCode) {
        // Under SkipStrategy, a phone code sent while no view is attached is not stored and never
        // reaches a view.
        ViewCommand<CountryCodeView> command = new ShowPhoneCodeCommand(phoneCode);
        viewCommands.beforeApply(command);



        if (hasNotView()) return;

        for (CountryCodeView view : views) {
            view.showPhoneCode(phoneCode);
        }

        viewCommands.afterApply(command);

    }

    @Override
    public void showErrorApi(String errorMessage, Integer errorCode) {
        // This is the message-plus-optional-code error. The int-code overload and the
        // three-argument overload use separate command classes with their own strategies.
        ViewCommand<CountryCodeView> command = new ShowErrorApiCommand(errorMessage, errorCode);
        viewCommands.beforeApply(command);



        if (hasNotView()) return;

        for (CountryCodeView view : views) {
            view.showErrorApi(errorMessage, errorCode);
        }

        viewCommands.afterApply(command);

    }

    @Override
    public void showVpn(boolean isVpn) {
        ViewCommand<CountryCodeView> command = new ShowVpnCommand(isVpn);
        viewCommands.beforeApply(command);



        if (hasNotView()) return;

        for (CountryCodeView view : views) {
            view.showVpn(isVpn);
        }

        viewCommands.afterApply(command);

    }

    @Override
    public void showSupport() {
        ViewCommand<CountryCodeView> command = new ShowSupportCommand();
        viewCommands.beforeApply(command);



        if (hasNotView()) return;

        for (CountryCodeView view : views) {
            view.showSupport();
        }

        viewCommands.afterApply(command);

    }

    @Override
    public void showErrorApi(int errorCode, Integer code) {
        // This overload takes a numeric errorCode instead of a message. Its own command class
        // keeps the int form when the call is applied.
        ViewCommand<CountryCodeView> command = new ShowErrorApiCodeCommand(errorCode, code);
        viewCommands.beforeApply(command);



        if (hasNotView()) return;

        for (CountryCodeView view : views) {
            view.showErrorApi(errorCode, code);
        }

        viewCommands.afterApply(command);

    }

    @Override
    public void showChoosingCountryCode() {
        ViewCommand<CountryCodeView> command = new ShowChoosingCountryCodeCommand();
        viewCommands.beforeApply(command);



        if (hasNotView()) return;

        for (CountryCodeView view : views) {
            view.showChoosingCountryCode();
        }

        viewCommands.afterApply(command);

    }

    @Override
    public void handleRegistrationForbiddenError(String message) {
        ViewCommand<CountryCodeView> command = new HandleRegistrationForbiddenErrorCommand(message);
        viewCommands.beforeApply(command);



        if (hasNotView()) return;

        for (CountryCodeView view : views) {
            view.handleRegistrationForbiddenError(message);
        }

        viewCommands.afterApply(command);

    }

    @Override
    public void showErrorApi(String errorMessage, Integer errorCode, String requestId) {
        // This is the only error variant stored under AddToEndSingleStrategy, so this
        // request-bearing error is shown again when a view reattaches.
        ViewCommand<CountryCodeView> command = new ShowErrorApiWithCodeCommand(errorMessage, errorCode, requestId);
        viewCommands.beforeApply(command);



        if (hasNotView()) return;

        for (CountryCodeView view : views) {
            view.showErrorApi(errorMessage, errorCode, requestId);
        }

        viewCommands.afterApply(command);

    }

    @Override
    public void checkCaptcha() {
        // Under SkipStrategy, a captcha check fires once on the views attached at that moment and
        // is not repeated on reattach.
        ViewCommand<CountryCodeView> command = new CheckCaptchaCommand();
        viewCommands.beforeApply(command);



        if (hasNotView()) return;

        for (CountryCodeView view : views) {
            view.checkCaptcha();
        }

        viewCommands.afterApply(command);

    }

    /**
     * Under AddToEndSingleStrategy, Moxy keeps only the newest command of this kind. After
     * showLoading(true) then showLoading(false), a returning view receives just false.
     */
    public class ShowLoadingCommand extends ViewCommand<CountryCodeView> {
        public final boolean isLoading;

        ShowLoadingCommand(boolean isLoading) {
            super("showLoading", AddToEndSingleStrategy.class);
            this.isLoading = isLoading;
        }

        @Override
        public void apply(CountryCodeView mvpView) {
            mvpView.showLoading(isLoading);
        }
    }

    public class ShowPhoneCodeCommand extends ViewCommand<CountryCodeView> {
        public final PhoneCodeItem phoneCode;

        ShowPhoneCodeCommand(PhoneCodeItem phoneCode) {
            super("showPhoneCode", SkipStrategy.class);
            this.phoneCode = phoneCode;
        }

        @Override
        public void apply(CountryCodeView mvpView) {
            mvpView.showPhoneCode(phoneCode);
        }
    }

    /**
     * This shares the showErrorApi tag with the other error commands, but it is under SkipStrategy
     * and so is never replayed.
     */
    public class ShowErrorApiCommand extends ViewCommand<CountryCodeView> {
        public final String errorMessage;
        public final Integer errorCode;

        ShowErrorApiCommand(String errorMessage, Integer errorCode) {
            super("showErrorApi", SkipStrategy.class);
            this.errorMessage = errorMessage;
            this.errorCode = errorCode;
        }

        @Override
        public void apply(CountryCodeView mvpView) {
            mvpView.showErrorApi(errorMessage, errorCode);
        }
    }

    /**
     * Kept by AddToEndSingleStrategy, so the latest VPN flag survives view recreation.
     */
    public class ShowVpnCommand extends ViewCommand<CountryCodeView> {
        public final boolean isVpn;

        ShowVpnCommand(boolean isVpn) {
            super("showVpn", AddToEndSingleStrategy.class);
            this.isVpn = isVpn;
        }

        @Override
        public void apply(CountryCodeView mvpView) {
            mvpView.showVpn(isVpn);
        }
    }

    public class ShowSupportCommand extends ViewCommand<CountryCodeView> {
        ShowSupportCommand() {
            super("showSupport", SkipStrategy.class);
        }

        @Override
        public void apply(CountryCodeView mvpView) {
            mvpView.showSupport();
        }
    }

    /**
     * errorCode is a primitive int and code may be null; apply passes both through unchanged.
     */
    public class ShowErrorApiCodeCommand extends ViewCommand<CountryCodeView> {
        public final int errorCode;
        public final Integer code;

        ShowErrorApiCodeCommand(int errorCode, Integer code) {
            super("showErrorApi", SkipStrategy.class);
            this.errorCode = errorCode;
            this.code = code;
        }

        @Override
        public void apply(CountryCodeView mvpView) {
            mvpView.showErrorApi(errorCode, code);
        }
    }

    public class ShowChoosingCountryCodeCommand extends ViewCommand<CountryCodeView> {
        ShowChoosingCountryCodeCommand() {
            super("showChoosingCountryCode", SkipStrategy.class);
        }

        @Override
        public void apply(CountryCodeView mvpView) {
            mvpView.showChoosingCountryCode();
        }
    }

    public class HandleRegistrationForbiddenErrorCommand extends ViewCommand<CountryCodeView> {
        public final String message;

        HandleRegistrationForbiddenErrorCommand(String message) {
            super("handleRegistrationForbiddenError", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(CountryCodeView mvpView) {
            mvpView.handleRegistrationForbiddenError(message);
        }
    }

    /**
     * Unlike the other showErrorApi commands, this one uses AddToEndSingleStrategy, keeping only
     * the newest such error for replay.
     */
    public class ShowErrorApiWithCodeCommand extends ViewCommand<CountryCodeView> {
        public final String errorMessage;
        public final Integer errorCode;
        public final String requestId;

        ShowErrorApiWithCodeCommand(String errorMessage, Integer errorCode, String requestId) {
            super("showErrorApi", AddToEndSingleStrategy.class);
            this.errorMessage = errorMessage;
            this.errorCode = errorCode;
            this.requestId = requestId;
        }

        @Override
        public void apply(CountryCodeView mvpView) {
            mvpView.showErrorApi(errorMessage, errorCode, requestId);
        }
    }

    public class CheckCaptchaCommand extends ViewCommand<CountryCodeView> {
        CheckCaptchaCommand() {
            super("checkCaptcha", SkipStrategy.class);
        }

        @Override
        public void apply(CountryCodeView mvpView) {
            mvpView.checkCaptcha();
        }
    }
}

/*
 * Declares the calls a presenter makes on the phone sign-in view, each with a Moxy strategy:
 * AddToEndSingle keeps the latest call per method for views attached later, Skip reaches only
 * attached views.
 */
package unnamed;

import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.Skip;

/**
 * The phone sign-in screen (PhoneRegistrationFragment), as its presenter drives it.
 */
public interface PhoneRegistrationView extends SupportView {
    @AddToEndSingle
    void setContainerVisible(boolean isVisible);

    @AddToEndSingle
    void showPhoneCode(PhoneCodeData phoneCodeData);

    @Skip
    void showErrorMessage(int errorId, Integer errCode);

    @Skip
    void setupCaptchaWebView();

    @Skip
    void showCountryPicker();

    @AddToEndSingle
    void setLoading(boolean isActive);
}

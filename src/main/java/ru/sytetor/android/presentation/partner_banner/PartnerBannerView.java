package ru.sytetor.android.presentation.partner_banner;

import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.Skip;

import unnamed.ApiErrorView;
import kotlin.jvm.internal.Intrinsics;
import unnamed.PartnerBanner;

/**
 * View for the partner banner. The banner and message show calls are Skip, so a view that attaches
 * later never receives them; the last content is kept and replayed to it.
 */
public interface PartnerBannerView extends ApiErrorView {

    @Skip
    void showBanner(String banner);

    @AddToEndSingle
    void showContent(PartnerBanner content);

    @Skip
    void showMessage(String message);

    /** A message from the server, shown as an error. */
    @Skip
    default void showMessage2(String message) {
        showErrorApi(message, null);
    }

    @AddToEndSingle
    default void showDialog(String message, Integer code, String title) {
        showErrorApi(message, code);
    }

    /**
     * These static helpers pass this view on to the ApiErrorView defaults.
     */
    final class PartnerBannerViewDefaults {
        @Skip
        public static void showStatus(PartnerBannerView partnerBannerView, String status) {
            ApiErrorView.Helpers.skipMessage(partnerBannerView, status);
        }

        @AddToEndSingle
        public static void showResult(PartnerBannerView partnerBannerView, String message, Integer code, String resultCode) {
            Intrinsics.checkNotNullParameter(resultCode, "resultCode");
            ApiErrorView.Helpers.showResultMessage(partnerBannerView, message, code, resultCode);
        }
    }
}

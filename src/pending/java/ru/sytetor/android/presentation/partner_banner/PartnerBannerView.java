package ru.sytetor.android.presentation.partner_banner;

import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.Skip;

import unnamed.ApiErrorView;
import unnamed.PartnerBannerInfo;
import unnamed.qx2;

/**
 * View for the partner banner. The three show calls are Skip, so a view that attaches later never
 * receives them.
 */
public interface PartnerBannerView extends ApiErrorView {

    @Skip
    void showBanner(String banner);

    @Skip
    void showContent(PartnerBannerInfo content);

    @Skip
    void showMessage(String message);

    /**
     * These static helpers pass this view on to the ApiErrorView defaults.
     */
    final class PartnerBannerViewDefaults {
        @Skip
        public static void showStatus(PartnerBannerView partnerBannerView, String status) {
            ApiErrorView.ApiErrorViewDefaults.showStatus(partnerBannerView, status);
        }

        @AddToEndSingle
        public static void showResult(PartnerBannerView partnerBannerView, String message, Integer code, String resultCode) {
            qx2.f(resultCode, "resultCode");
            ApiErrorView.ApiErrorViewDefaults.showResult(partnerBannerView, message, code, resultCode);
        }
    }
}

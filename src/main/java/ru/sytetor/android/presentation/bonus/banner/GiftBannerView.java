/*
 * Declares the gift banner view contract on top of ApiErrorView. Its static helpers route message
 * calls to ApiErrorView.Helpers, and GiftBannerFragment delegates to them.
 */
package ru.sytetor.android.presentation.bonus.banner;

import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.Skip;

import unnamed.ApiErrorView;
import kotlin.jvm.internal.Intrinsics;
public interface GiftBannerView extends ApiErrorView {

    public final class GiftBannerViewHelper {
        @Skip
        public static void showMessage(GiftBannerView giftBannerView, String msg) {
            ApiErrorView.Helpers.skipMessage(giftBannerView, msg);
        }

        @AddToEndSingle
        public static void showMessageWithResult(GiftBannerView giftBannerView, String msg, Integer errorCode, String resultCode) {
            // A null resultCode throws here before anything is shown, while msg and errorCode are
            // passed on without a check.
            Intrinsics.checkNotNullParameter(resultCode, "resultCode");
            ApiErrorView.Helpers.showResultMessage(giftBannerView, msg, errorCode, resultCode);
        }
    }
}

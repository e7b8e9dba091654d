package ru.sytetor.android.presentation.banner;

import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.Skip;

import kotlin.jvm.internal.Intrinsics;
import unnamed.ApiErrorView;

public interface BannerView extends ApiErrorView {

    @Skip
    void sendEvent(BannerEvent event);

    // Default implementations, delegating to those of ApiErrorView
    public final class BannerViewHelper {

        @Skip
        public static void showMessage(BannerView bannerView, String message) {
            ApiErrorView.ApiErrorViewHelper.showMessage(bannerView, message);
        }

        @AddToEndSingle
        public static void showCodedMessage(BannerView bannerView, String resultMessage, Integer errorCode, String resultCode) {
            // resultCode must be non-null, while resultMessage and errorCode may be null.
            Intrinsics.checkNotNullParameter(resultCode, "resultCode");
            ApiErrorView.ApiErrorViewHelper.showCodedMessage(bannerView, resultMessage, errorCode, resultCode);
        }
    }
}

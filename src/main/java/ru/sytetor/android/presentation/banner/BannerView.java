/*
 * A Moxy view for banners that receives BannerEvent values and shows messages. Its default methods
 * forward through BannerViewHelper to ApiErrorView's helpers.
 */
package ru.sytetor.android.presentation.banner;

import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.Skip;

import kotlin.jvm.internal.Intrinsics;
import unnamed.ApiErrorView;

public interface BannerView extends ApiErrorView {

    /**
     * Skip means the call reaches only a view that is attached at that moment and is not replayed
     * later.
     */
    @Skip
    void sendEvent(BannerEvent event);

    /** A message with no code (BannerViewHelper.showMessage). */
    @Skip
    default void showMessage(String message) {
        BannerViewHelper.showMessage(this, message);
    }

    /** A message with its code and the action that failed (BannerViewHelper.showCodedMessage). */
    @AddToEndSingle
    default void showMessageWithAction(String message, Integer code, String messageAction) {
        // AddToEndSingle keeps only the latest such call in the view state and replays it when a
        // view attaches. messageAction is passed in as resultCode, which must be non-null.
        BannerViewHelper.showCodedMessage(this, message, code, messageAction);
    }

    // Default implementations, delegating to those of ApiErrorView
    public final class BannerViewHelper {

        @Skip
        public static void showMessage(BannerView bannerView, String message) {
            ApiErrorView.Helpers.skipMessage(bannerView, message);
        }

        @AddToEndSingle
        public static void showCodedMessage(BannerView bannerView, String resultMessage, Integer errorCode, String resultCode) {
            Intrinsics.checkNotNullParameter(resultCode, "resultCode");
            ApiErrorView.Helpers.showResultMessage(bannerView, resultMessage, errorCode, resultCode);
        }
    }
}

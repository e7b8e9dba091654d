package ru.sytetor.android.presentation.partners;

import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.Skip;

import ru.sytetor.android.network.response.partners.partnerslist.PartnersResponse;

import unnamed.ApiErrorView;
import unnamed.LoadingView;
import kotlin.jvm.internal.Intrinsics;

/**
 * View for the partner list. Loading and API error commands come from its parent interfaces.
 * showPartners is AddToEndSingle, so a view that attaches later gets the latest list.
 */
public interface PartnersView extends ApiErrorView, LoadingView {

    @AddToEndSingle
    void showPartners(PartnersResponse partnersResponse);

    final class PartnersViewDefaults {
        @Skip
        public static void showStatus(PartnersView partnersView, String status) {
            ApiErrorView.Helpers.skipMessage(partnersView, status);
        }

        @AddToEndSingle
        public static void showResult(PartnersView partnersView, String message, Integer code, String resultCode) {
            Intrinsics.checkNotNullParameter(resultCode, "resultCode");
            ApiErrorView.Helpers.showResultMessage(partnersView, message, code, resultCode);
        }
    }
}

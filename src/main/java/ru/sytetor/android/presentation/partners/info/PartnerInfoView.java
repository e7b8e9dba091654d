/*
 * Moxy view contract for the partner details screen. It adds details and title commands to the
 * loading and API error commands of its parent interfaces. Both new commands use Skip, so they are
 * not replayed to a view that attaches later. The nested defaults class holds static forms of the
 * status and result helpers and a default-argument entry point for showDetails.
 */
package ru.sytetor.android.presentation.partners.info;

import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.Skip;

import ru.sytetor.android.network.response.partners.partnerdetails.PartnersDetailsResponse;

import unnamed.ApiErrorView;
import unnamed.LoadingView;
import kotlin.jvm.internal.Intrinsics;

public interface PartnerInfoView extends ApiErrorView, LoadingView {

    @Skip
    void showDetails(PartnersDetailsResponse partnersDetailsResponse, String promotionId);

    @Skip
    void showTitle(String title);

    final class PartnerInfoViewDefaults {
        @Skip
        public static void showStatus(PartnerInfoView partnerInfoView, String status) {
            ApiErrorView.Helpers.skipMessage(partnerInfoView, status);
        }

        @AddToEndSingle
        public static void showResult(PartnerInfoView partnerInfoView, String message, Integer code, String resultCode) {
            Intrinsics.checkNotNullParameter(resultCode, "resultCode");
            ApiErrorView.Helpers.showResultMessage(partnerInfoView, message, code, resultCode);
        }

        // Bit 2 of the mask leaves the promotion id out.
        public static void showDetails$default(PartnerInfoView partnerInfoView, PartnersDetailsResponse partnersDetailsResponse, String promotionId, int mask, Object marker) {
            // A non-null marker marks a super call with default arguments, which is refused. For
            // example, mask 2 sends promotionId as null, while mask 0 passes it through unchanged.
            if (marker == null) {
                if ((mask & 2) != 0) {
                    promotionId = null;
                }
                partnerInfoView.showDetails(partnersDetailsResponse, promotionId);
                return;
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: fillPartnersList");
        }
    }
}

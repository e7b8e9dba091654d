/*
 * Declares the subscription-activation screen commands and routes the ApiErrorView message and
 * API-error defaults to ApiErrorView.Helpers.
 */
package ru.sytetor.android.presentation.subscription.inapp.activate;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.Skip;

import unnamed.ApiErrorView;
import unnamed.SubscriptionOption;

public interface ActivateSubscriptionView extends ApiErrorView {
	/**
	 * Neither the bank-card sheet nor the subscription list is replayed, so a view that reattaches
	 * must be sent them again.
	 */
	@Skip
	void showBankCardDialog();

	/**
	 * Only the latest loading value is kept and replayed to a reattached view, so the spinner
	 * matches the last call.
	 */
	@AddToEndSingle
	void showLoading(boolean loading);

	@Skip
	void showSubscriptions(ArrayList<SubscriptionOption> list);

	final class DefaultImpls {
		@Skip
		public static void showMessage(ActivateSubscriptionView view, String message) {
			ApiErrorView.Helpers.skipMessage(view, message);
		}

		@AddToEndSingle
		public static void showApiError(ActivateSubscriptionView view, String message, Integer code, String resultCode) {
			// Only resultCode must be non-null here; message and code may be null when passed on
			// to the helper.
			Intrinsics.checkNotNullParameter(resultCode, "resultCode");
			ApiErrorView.Helpers.showResultMessage(view, message, code, resultCode);
		}
	}
}

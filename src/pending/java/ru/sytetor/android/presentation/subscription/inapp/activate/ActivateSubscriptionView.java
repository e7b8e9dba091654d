package ru.sytetor.android.presentation.subscription.inapp.activate;

import java.util.ArrayList;

import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.Skip;

import unnamed.ApiErrorView;
import unnamed.ArgumentChecks;
import unnamed.LoadingView;
import unnamed.SubscriptionOption;

public interface ActivateSubscriptionView extends ApiErrorView, LoadingView {
	/**
	 * Neither loading nor the subscription list is replayed, so a view that reattaches must be
	 * sent them again.
	 */
	@Skip
	void showLoading();

	@Skip
	void showSubscriptions(ArrayList<SubscriptionOption> list);

	final class DefaultImpls {
		@Skip
		public static void showMessage(ActivateSubscriptionView view, String message) {
			ApiErrorView.DefaultImpls.showMessage(view, message);
		}

		/**
		 * Only the latest API error is kept for replay. resultCode must be non-null, while message
		 * and code may be null.
		 */
		@AddToEndSingle
		public static void showApiError(ActivateSubscriptionView view, String message, Integer code, String resultCode) {
			ArgumentChecks.checkNotNull(resultCode, "resultCode");
			ApiErrorView.DefaultImpls.showApiError(view, message, code, resultCode);
		}
	}
}

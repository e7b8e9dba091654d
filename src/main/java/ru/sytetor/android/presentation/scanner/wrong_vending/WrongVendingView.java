/*
 * Declares the one screen command for the wrong-vending view, plus static defaults that route the
 * ApiErrorView message and API-error calls to ApiErrorView.Helpers.
 */
package ru.sytetor.android.presentation.scanner.wrong_vending;

import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.Skip;

import unnamed.ApiErrorView;
import kotlin.jvm.internal.Intrinsics;

public interface WrongVendingView extends ApiErrorView {
	/**
	 * With AddToEndSingle, only the latest showState is kept and replayed, so a reattached view
	 * sees just the current state.
	 */
	@AddToEndSingle
	void showState(WrongVendingState state);

	final class DefaultImpls {
		@Skip
		public static void showMessage(WrongVendingView view, String message) {
			ApiErrorView.Helpers.skipMessage(view, message);
		}

		@AddToEndSingle
		public static void showApiError(WrongVendingView view, String message, Integer code, String resultCode) {
			Intrinsics.checkNotNull(resultCode, "resultCode");
			ApiErrorView.Helpers.showResultMessage(view, message, code, resultCode);
		}
	}
}

/*
 * Declares the disable-pro-tariff view as an ApiErrorView with no commands of its own. The
 * class-level StateStrategyType sets AddToEndSingle as the default strategy for inherited commands
 * that have no annotation of their own. The nested helper forwards showMessage and
 * showResultMessage to ApiErrorView.Helpers.
 */
package ru.sytetor.android.presentation.courier.yandex;

import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.StateStrategyType;
import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.Skip;

import unnamed.ApiErrorView;
import kotlin.jvm.internal.Intrinsics;

@StateStrategyType(AddToEndSingleStrategy.class)
public interface DisableProTariffView extends ApiErrorView {

    // Default implementations delegating to ApiErrorView
    public static final class DisableProTariffViewKt {
        @Skip
        public static void showMessage(DisableProTariffView $this, String message) {
            ApiErrorView.Helpers.skipMessage($this, message);
        }

        @AddToEndSingle
        public static void showResultMessage(DisableProTariffView $this, String subtitle, Integer drawable, String resultCode) {
            // A null resultCode fails here and names the parameter, before the helper is reached.
            Intrinsics.checkNotNullParameter(resultCode, "resultCode");
            ApiErrorView.Helpers.showResultMessage($this, subtitle, drawable, resultCode);
        }
    }
}

/*
 * Declares the commands the main screen's presenter can send to its view, each tagged with a Moxy
 * strategy that decides whether the command is kept in the view state and replayed when a view
 * attaches again. Commands marked Skip are dropped when no view is attached and are never
 * replayed. The two update-card commands use AddToEndSingle, so the latest call of each survives a
 * recreated view. The nested Helpers class holds static bridges that delegate to
 * ApiErrorView.Helpers.
 */
package ru.sytetor.android.presentation.main;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.Skip;

import ru.sytetor.android.payments.payment_ways.PaymentWaysMode;

import unnamed.ApiErrorView;
import kotlinx.coroutines.flow.Flow;
import unnamed.LocationPushManager;
import kotlin.jvm.internal.Intrinsics;
import unnamed.MenuItemPresentationModel;
import unnamed.ProfileUi;
import unnamed.Subscription;
import unnamed.UpdateType;

public interface MainView extends ApiErrorView {
    @Skip
    void showInfo(ProfileUi profile);

    @Skip
    void showList(List<? extends MenuItemPresentationModel> subscription);

    /**
     * Only the latest call of this command is kept; together with hideUpdateCardBottomSheet, the
     * calls open, hide, open leave the queue as hide, open, so a recreated view replays the open
     * call last.
     */
    @AddToEndSingle
    void openUpdateCardBottomSheet(boolean visible);

    @Skip
    void showDialog(UpdateType updateType);

    @Skip
    void hideDialog();

    @Skip
    void hideLoading();

    @Skip
    void showTitle(String text);

    @Skip
    void showSubtitle(String text);

    @Skip
    void setButtonsEnabled(boolean enabled);

    @Skip
    void showProgress();

    @Skip
    void showEmptyState();

    @Skip
    void hideEmptyState();

    @Skip
    void showPaymentWays(PaymentWaysMode mode);

    @Skip
    void setRefreshing(boolean refreshing);

    @AddToEndSingle
    void hideUpdateCardBottomSheet();

    @Skip
    void refresh();

    @Skip
    void setVisible(boolean enabled);

    @Skip
    void setFlag(Boolean set);

    @Skip
    void setFlags(boolean value, boolean warrant_flg);

    @Skip
    void showItem(Subscription subscription, boolean warrant_flg);

    @Skip
    void showCount(String count, int min_hour, int count_client);

    @Skip
    void showMessage(String title, int message, boolean check);

    @Skip
    void showError(LocationPushManager.DialogData data);

    @Skip
    void runWithResult(Function1<? super Flow<Unit>, Unit> lambda);

    @Skip
    void onAuthorized();

    @Skip
    void onZoneSaved();

    @Skip
    void showSubscriptionActivated();

    /**
     * Static bridges that pass a MainView to the ApiErrorView helpers and supply the default value
     * for openUpdateCardBottomSheet.
     */
    final class Helpers {
        @Skip
        public static void skipMessage(MainView view, String payment_way) {
            ApiErrorView.Helpers.skipMessage(view, payment_way);
        }

        // Default-argument bridge: "visible" defaults to true when bit 0 of the mask is set
        public static void openUpdateCardBottomSheet$default(MainView view, boolean showCard, int mask, Object handler) {
            // A non-null handler asks for a super call with default arguments, which this bridge
            // cannot serve, so it throws instead of calling the view.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: openUpdateCardBottomSheet");
            }
            view.openUpdateCardBottomSheet((mask & 1) != 0 ? true : showCard);
        }

        @AddToEndSingle
        public static void showResultMessage(MainView view, String title, Integer message, String resultCode) {
            // Only resultCode is checked; title and message may be null and are passed on as they
            // are.
            Intrinsics.checkNotNullParameter(resultCode, "resultCode");
            ApiErrorView.Helpers.showResultMessage(view, title, message, resultCode);
        }
    }
}

/*
 * Moxy view state for MapScreenView that turns each interface call into a typed command, offers it
 * to the command queue, forwards it to the attached views and then marks it applied. Every
 * interface method runs the same steps in the same order: build the command, call beforeApply,
 * return early when no view is attached, loop over the views, then call afterApply. The strategy
 * passed in each command's constructor decides whether the command persists. SkipStrategy commands
 * are never stored, so they reach only views attached at call time. AddToEndSingleStrategy
 * commands replace any queued command of the same class and are replayed to views that attach
 * later. Each command's apply calls the same interface method that created it, with the arguments
 * it stored.
 */
package unnamed;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import ru.sytetor.android.network.socket.model.multi_banks.OrderSocket;
import ru.sytetor.android.payments.payment_ways.PaymentWaysMode;
import ru.sytetor.android.presentation.map.viewpager.shedule.WorkingDayData;
import ru.sytetor.android.presentation.subscription.partners.modal.DataNotification;
import ru.sytetor.android.presentation.timer.entity.TimerUiEntity;

/**
 * Moxy view state for MapScreenView. Each call becomes a ViewCommand whose strategy decides whether it
 * is kept for views that attach later. Every view attached at call time gets the call directly.
 */
public class MainMapViewState extends MvpViewState<MapScreenView> implements MapScreenView {


    /**
     * Wrapped in a command tagged showCongratulationWithBonusActivation under SkipStrategy, so
     * when no view is attached the bonusAmount is dropped rather than queued.
     */
    @Override
    public void showProgress(int bonusAmount) {
        ShowCongratulationWithBonusActivationCommand command = new ShowCongratulationWithBonusActivationCommand(bonusAmount);
        // beforeApply runs before the view check so that a queue-keeping strategy records the
        // command even when no view is attached; for this Skip command nothing is stored.
        viewCommands.beforeApply(command);
        // True when no view is attached; returning here also skips afterApply, so a queued command
        // stays pending until a view attaches.
        if (hasNotView()) {
            return;
        }
        // The views are iterated directly rather than through command.apply, so each attached view
        // receives the call with the original arguments.
        for (MapScreenView view : views) {
            view.showProgress(bonusAmount);
        }
        // Runs only after at least one view has received the call; the strategy can use it to
        // update the queue once the command has been delivered.
        viewCommands.afterApply(command);
    }

    /**
     * Uses AddToEndSingleStrategy, so only the latest flag triple stays queued; for example, calls
     * with (true,false,true) and then (false,true,true) leave only the second for a view that
     * attaches later.
     */
    @Override
    public void setButtonsEnabled(boolean takeEnabled, boolean loading, boolean visible) {
        RenderTakeButtonStateCommand command = new RenderTakeButtonStateCommand(takeEnabled, loading, visible);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (MapScreenView view : views) {
            view.setButtonsEnabled(takeEnabled, loading, visible);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Queued under the tag showGpsProgress with AddToEndSingleStrategy, so a newly attached view
     * receives only the last visible flag passed here.
     */
    @Override
    public void setLoading(boolean visible) {
        ShowGpsProgressCommand command = new ShowGpsProgressCommand(visible);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (MapScreenView view : views) {
            view.setLoading(visible);
        }
        viewCommands.afterApply(command);
    }

    /**
     * ShowNotificationDebtCommand and showDialog's HideNotificationDebtCommand are different
     * classes, so both can be queued together; showError, then showDialog, then showError again
     * leaves the queue as [Hide, Show], and they replay in that order.
     */
    @Override
    public void showError(String message) {
        ShowNotificationDebtCommand command = new ShowNotificationDebtCommand(message);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (MapScreenView view : views) {
            view.showError(message);
        }
        viewCommands.afterApply(command);
    }

    /**
     * A Skip command tagged updateRequestPointId; the pointId reaches only the views attached at
     * this moment.
     */
    @Override
    public void showMessage(String pointId) {
        UpdateRequestPointIdCommand command = new UpdateRequestPointIdCommand(pointId);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (MapScreenView view : views) {
            view.showMessage(pointId);
        }
        viewCommands.afterApply(command);
    }

    /**
     * The location and the fromCache flag travel together in one Skip command, so a view that
     * attaches later gets no position replayed.
     */
    @Override
    public void showLocation(Location location, boolean fromCache) {
        OnCurrentPositionReceivedCommand command = new OnCurrentPositionReceivedCommand(location, fromCache);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (MapScreenView view : views) {
            view.showLocation(location, fromCache);
        }
        viewCommands.afterApply(command);
    }

    /**
     * AddToEndSingleStrategy with no arguments: however many times this is called, at most one
     * queued command replays openAuthCard to a view that attaches later.
     */
    @Override
    public void openAuthCard() {
        OpenAuthCardCommand command = new OpenAuthCardCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (MapScreenView view : views) {
            view.openAuthCard();
        }
        viewCommands.afterApply(command);
    }

    /**
     * A Skip command tagged askGpsPermissions; when no view is attached, the call has no effect.
     */
    @Override
    public void hideMap() {
        AskGpsPermissionsCommand command = new AskGpsPermissionsCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (MapScreenView view : views) {
            view.hideMap();
        }
        viewCommands.afterApply(command);
    }

    /**
     * Queued with AddToEndSingleStrategy under the tag hideNotificationDebt, and kept separate
     * from showError's command, so the order of the last calls decides what a new view sees last.
     */
    @Override
    public void showDialog() {
        HideNotificationDebtCommand command = new HideNotificationDebtCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (MapScreenView view : views) {
            view.showDialog();
        }
        viewCommands.afterApply(command);
    }

    /**
     * A Skip command tagged hideBonusNotification; it is not replayed.
     */
    @Override
    public void hideSheet() {
        HideBonusNotificationCommand command = new HideBonusNotificationCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (MapScreenView view : views) {
            view.hideSheet();
        }
        viewCommands.afterApply(command);
    }

    /**
     * A Skip command; the shimmer shown here and showTimer's command are not queued, so a view
     * that attaches later gets neither.
     */
    @Override
    public void showNoveltyShimmer() {
        ShowNoveltyShimmerCommand command = new ShowNoveltyShimmerCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (MapScreenView view : views) {
            view.showNoveltyShimmer();
        }
        viewCommands.afterApply(command);
    }

    /**
     * Queued under the tag showVpnDescription with AddToEndSingleStrategy; only the most recent
     * visible value is replayed.
     */
    @Override
    public void setRefreshing(boolean visible) {
        ShowVpnDescriptionCommand command = new ShowVpnDescriptionCommand(visible);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (MapScreenView view : views) {
            view.setRefreshing(visible);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Uses AddToEndSingleStrategy, so after showLoading(true) and then showLoading(false), a view
     * that attaches later receives only false.
     */
    @Override
    public void showLoading(boolean visible) {
        ShowLoadingCommand command = new ShowLoadingCommand(visible);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (MapScreenView view : views) {
            view.showLoading(visible);
        }
        viewCommands.afterApply(command);
    }

    /**
     * A Skip command tagged onPermissionLocationGranted; it is delivered to attached views only.
     */
    @Override
    public void hideContent() {
        OnPermissionLocationGrantedCommand command = new OnPermissionLocationGrantedCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (MapScreenView view : views) {
            view.hideContent();
        }
        viewCommands.afterApply(command);
    }

    /**
     * A Skip command tagged showPaymentWaysDialog; the mode is passed through unchanged and not
     * kept.
     */
    @Override
    public void showPaymentWays(PaymentWaysMode mode) {
        ShowPaymentWaysDialogCommand command = new ShowPaymentWaysDialogCommand(mode);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (MapScreenView view : views) {
            view.showPaymentWays(mode);
        }
        viewCommands.afterApply(command);
    }

    /**
     * A Skip command tagged setIsActiveOrder; the active flag is not restored for views that
     * attach later.
     */
    @Override
    public void setMapVisible(boolean active) {
        SetIsActiveOrderCommand command = new SetIsActiveOrderCommand(active);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (MapScreenView view : views) {
            view.setMapVisible(active);
        }
        viewCommands.afterApply(command);
    }

    /**
     * The two-argument overload uses SkipStrategy; code is a boxed Integer and is passed through
     * as given, null included.
     */
    @Override
    public void showErrorApi(String message, Integer code) {
        ShowErrorApiCommand command = new ShowErrorApiCommand(message, code);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (MapScreenView view : views) {
            view.showErrorApi(message, code);
        }
        viewCommands.afterApply(command);
    }

    /**
     * A Skip command tagged fillOrder; it holds the caller's orders list only for this delivery.
     */
    @Override
    public void showFilters(List<RentUiModel> orders) {
        FillOrderCommand command = new FillOrderCommand(orders);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (MapScreenView view : views) {
            view.showFilters(orders);
        }
        viewCommands.afterApply(command);
    }

    /**
     * A Skip command; showSupport reaches only the views attached now.
     */
    @Override
    public void showSupport() {
        ShowSupportCommand command = new ShowSupportCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (MapScreenView view : views) {
            view.showSupport();
        }
        viewCommands.afterApply(command);
    }

    /**
     * Queued under the tag showGuestCountrySelection with AddToEndSingleStrategy, so one
     * showRefresh call is replayed to a later view.
     */
    @Override
    public void showRefresh() {
        ShowGuestCountrySelectionCommand command = new ShowGuestCountrySelectionCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (MapScreenView view : views) {
            view.showRefresh();
        }
        viewCommands.afterApply(command);
    }

    /**
     * Uses AddToEndSingleStrategy, so a view that attaches after the call still receives exactly
     * one getLocation call.
     */
    @Override
    public void getLocation() {
        GetLocationCommand command = new GetLocationCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (MapScreenView view : views) {
            view.getLocation();
        }
        viewCommands.afterApply(command);
    }

    /**
     * A Skip command tagged drawPoints; the cluster list is delivered to attached views only.
     */
    @Override
    public void showPaymentCards(List<ClusterUiEntity> points) {
        DrawPointsCommand command = new DrawPointsCommand(points);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (MapScreenView view : views) {
            view.showPaymentCards(points);
        }
        viewCommands.afterApply(command);
    }

    /**
     * A Skip command tagged showMaxRentsAlert; it is not replayed.
     */
    @Override
    public void hideProgress() {
        ShowMaxRentsAlertCommand command = new ShowMaxRentsAlertCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (MapScreenView view : views) {
            view.hideProgress();
        }
        viewCommands.afterApply(command);
    }

    /**
     * A Skip command tagged showBlockBanner; it is delivered only while a view is attached.
     */
    @Override
    public void hideBanners() {
        ShowBlockBannerCommand command = new ShowBlockBannerCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (MapScreenView view : views) {
            view.hideBanners();
        }
        viewCommands.afterApply(command);
    }

    /**
     * A Skip command tagged openPointCard; pointIndex is forwarded without any range check.
     */
    @Override
    public void showCounter(int pointIndex) {
        OpenPointCardCommand command = new OpenPointCardCommand(pointIndex);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (MapScreenView view : views) {
            view.showCounter(pointIndex);
        }
        viewCommands.afterApply(command);
    }

    /**
     * A Skip command tagged showNotificationPartnersSubscription; the notification is not kept for
     * later views.
     */
    @Override
    public void showNotification(DataNotification notification) {
        ShowNotificationPartnersSubscriptionCommand command = new ShowNotificationPartnersSubscriptionCommand(notification);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (MapScreenView view : views) {
            view.showNotification(notification);
        }
        viewCommands.afterApply(command);
    }

    /**
     * A Skip command tagged onOrderSharing; it carries the socket order list straight to the
     * attached views.
     */
    @Override
    public void showOrders(List<OrderSocket> orders) {
        OnOrderSharingCommand command = new OnOrderSharingCommand(orders);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (MapScreenView view : views) {
            view.showOrders(orders);
        }
        viewCommands.afterApply(command);
    }

    /**
     * A Skip command tagged onFilterConfigReceived; the config is not replayed.
     */
    @Override
    public void showOrderStatus(FilterConfig config) {
        OnFilterConfigReceivedCommand command = new OnFilterConfigReceivedCommand(config);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (MapScreenView view : views) {
            view.showOrderStatus(config);
        }
        viewCommands.afterApply(command);
    }

    /**
     * A Skip command; the message reaches only the views attached now.
     */
    @Override
    public void handleRegistrationForbiddenError(String message) {
        HandleRegistrationForbiddenErrorCommand command = new HandleRegistrationForbiddenErrorCommand(message);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (MapScreenView view : views) {
            view.handleRegistrationForbiddenError(message);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Unlike the two-argument overload, this one uses AddToEndSingleStrategy, so the latest
     * message, code and details are replayed to a view that attaches later.
     */
    @Override
    public void showErrorApi(String message, Integer code, String details) {
        ShowErrorApiDetailedCommand command = new ShowErrorApiDetailedCommand(message, code, details);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (MapScreenView view : views) {
            view.showErrorApi(message, code, details);
        }
        viewCommands.afterApply(command);
    }

    /**
     * A Skip command tagged hideNoveltyShimmer; it is not replayed.
     */
    @Override
    public void showTimer() {
        HideNoveltyShimmerCommand command = new HideNoveltyShimmerCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (MapScreenView view : views) {
            view.showTimer();
        }
        viewCommands.afterApply(command);
    }

    /**
     * Queued under the tag showSwitchInfoText with AddToEndSingleStrategy; only the last visible
     * value is kept.
     */
    @Override
    public void setFabVisible(boolean visible) {
        ShowSwitchInfoTextCommand command = new ShowSwitchInfoTextCommand(visible);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (MapScreenView view : views) {
            view.setFabVisible(visible);
        }
        viewCommands.afterApply(command);
    }

    /**
     * A Skip command tagged showWorkingTimeBottomSheet; the days list is delivered once to
     * attached views.
     */
    @Override
    public void showSchedule(List<WorkingDayData> days) {
        ShowWorkingTimeBottomSheetCommand command = new ShowWorkingTimeBottomSheetCommand(days);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (MapScreenView view : views) {
            view.showSchedule(days);
        }
        viewCommands.afterApply(command);
    }

    /**
     * A Skip command tagged openApplicationSettings; with no view attached, the call has no
     * effect.
     */
    @Override
    public void hideTimer() {
        OpenApplicationSettingsCommand command = new OpenApplicationSettingsCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (MapScreenView view : views) {
            view.hideTimer();
        }
        viewCommands.afterApply(command);
    }

    /**
     * A Skip command tagged onTimerSharing; the timers list is not kept.
     */
    @Override
    public void showTimers(List<TimerUiEntity> timers) {
        OnTimerSharingCommand command = new OnTimerSharingCommand(timers);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (MapScreenView view : views) {
            view.showTimers(timers);
        }
        viewCommands.afterApply(command);
    }

    /**
     * A Skip command tagged moveCameraToPosition; position and zoom go only to the views attached
     * now.
     */
    @Override
    public void showItem(LatLng position, int zoom) {
        MoveCameraToPositionCommand command = new MoveCameraToPositionCommand(position, zoom);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (MapScreenView view : views) {
            view.showItem(position, zoom);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Queued under the tag showVpnActive with AddToEndSingleStrategy; a view that attaches later
     * receives the last flag.
     */
    @Override
    public void setSwipeEnabled(boolean visible) {
        ShowVpnActiveCommand command = new ShowVpnActiveCommand(visible);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (MapScreenView view : views) {
            view.setSwipeEnabled(visible);
        }
        viewCommands.afterApply(command);
    }


    /**
     * Each command below stores its arguments in public final fields and calls the same MapScreenView
     * method with them on replay. The super call passes the command tag and its strategy.
     */
    public class ShowPaymentWaysDialogCommand extends ViewCommand<MapScreenView> {
        public final PaymentWaysMode mode;

        ShowPaymentWaysDialogCommand(PaymentWaysMode mode) {
            super("showPaymentWaysDialog", SkipStrategy.class);
            this.mode = mode;
        }

        @Override
        public void apply(MapScreenView mvpView) {
            mvpView.showPaymentWays(mode);
        }
    }

    /**
     * Keeps the caller's points list by reference; apply hands that same list to showPaymentCards.
     */
    public class DrawPointsCommand extends ViewCommand<MapScreenView> {
        public final List<ClusterUiEntity> points;

        DrawPointsCommand(List<ClusterUiEntity> points) {
            super("drawPoints", SkipStrategy.class);
            this.points = points;
        }

        @Override
        public void apply(MapScreenView mvpView) {
            mvpView.showPaymentCards(points);
        }
    }

    /**
     * pointIndex is stored as given, and apply passes it to showCounter.
     */
    public class OpenPointCardCommand extends ViewCommand<MapScreenView> {
        public final int pointIndex;

        OpenPointCardCommand(int pointIndex) {
            super("openPointCard", SkipStrategy.class);
            this.pointIndex = pointIndex;
        }

        @Override
        public void apply(MapScreenView mvpView) {
            mvpView.showCounter(pointIndex);
        }
    }

    /**
     * Takes no arguments; apply calls hideBanners.
     */
    public class ShowBlockBannerCommand extends ViewCommand<MapScreenView> {
        ShowBlockBannerCommand() {
            super("showBlockBanner", SkipStrategy.class);
        }

        @Override
        public void apply(MapScreenView mvpView) {
            mvpView.hideBanners();
        }
    }

    public class ShowGuestCountrySelectionCommand extends ViewCommand<MapScreenView> {
        ShowGuestCountrySelectionCommand() {
            // A new instance removes any queued ShowGuestCountrySelectionCommand before it is
            // appended, so at most one is queued.
            super("showGuestCountrySelection", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MapScreenView mvpView) {
            mvpView.showRefresh();
        }
    }

    /**
     * Stores the LatLng and the int zoom in constructor order; apply passes both unchanged to
     * showItem.
     */
    public class MoveCameraToPositionCommand extends ViewCommand<MapScreenView> {
        public final LatLng position;
        public final int zoom;

        MoveCameraToPositionCommand(LatLng position, int zoom) {
            super("moveCameraToPosition", SkipStrategy.class);
            this.position = position;
            this.zoom = zoom;
        }

        @Override
        public void apply(MapScreenView mvpView) {
            mvpView.showItem(position, zoom);
        }
    }

    /**
     * Carries the active flag that apply passes to setMapVisible.
     */
    public class SetIsActiveOrderCommand extends ViewCommand<MapScreenView> {
        public final boolean active;

        SetIsActiveOrderCommand(boolean active) {
            super("setIsActiveOrder", SkipStrategy.class);
            this.active = active;
        }

        @Override
        public void apply(MapScreenView mvpView) {
            mvpView.setMapVisible(active);
        }
    }

    public class FillOrderCommand extends ViewCommand<MapScreenView> {
        public final List<RentUiModel> orders;

        FillOrderCommand(List<RentUiModel> orders) {
            super("fillOrder", SkipStrategy.class);
            this.orders = orders;
        }

        @Override
        public void apply(MapScreenView mvpView) {
            mvpView.showFilters(orders);
        }
    }

    /**
     * apply calls showProgress again with the stored bonusAmount.
     */
    public class ShowCongratulationWithBonusActivationCommand extends ViewCommand<MapScreenView> {
        public final int bonusAmount;

        ShowCongratulationWithBonusActivationCommand(int bonusAmount) {
            super("showCongratulationWithBonusActivation", SkipStrategy.class);
            this.bonusAmount = bonusAmount;
        }

        @Override
        public void apply(MapScreenView mvpView) {
            mvpView.showProgress(bonusAmount);
        }
    }

    /**
     * Takes no arguments; apply calls hideSheet.
     */
    public class HideBonusNotificationCommand extends ViewCommand<MapScreenView> {
        HideBonusNotificationCommand() {
            super("hideBonusNotification", SkipStrategy.class);
        }

        @Override
        public void apply(MapScreenView mvpView) {
            mvpView.hideSheet();
        }
    }

    public class ShowWorkingTimeBottomSheetCommand extends ViewCommand<MapScreenView> {
        public final List<WorkingDayData> days;

        ShowWorkingTimeBottomSheetCommand(List<WorkingDayData> days) {
            super("showWorkingTimeBottomSheet", SkipStrategy.class);
            this.days = days;
        }

        @Override
        public void apply(MapScreenView mvpView) {
            mvpView.showSchedule(days);
        }
    }

    /**
     * Holds the FilterConfig that apply passes to showOrderStatus.
     */
    public class OnFilterConfigReceivedCommand extends ViewCommand<MapScreenView> {
        public final FilterConfig config;

        OnFilterConfigReceivedCommand(FilterConfig config) {
            super("onFilterConfigReceived", SkipStrategy.class);
            this.config = config;
        }

        @Override
        public void apply(MapScreenView mvpView) {
            mvpView.showOrderStatus(config);
        }
    }

    public class ShowNotificationDebtCommand extends ViewCommand<MapScreenView> {
        public final String message;

        ShowNotificationDebtCommand(String message) {
            // With AddToEndSingleStrategy, a newer instance removes an older queued
            // ShowNotificationDebtCommand, but not a HideNotificationDebtCommand.
            super("showNotificationDebt", AddToEndSingleStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(MapScreenView mvpView) {
            mvpView.showError(message);
        }
    }

    public class HideNotificationDebtCommand extends ViewCommand<MapScreenView> {
        HideNotificationDebtCommand() {
            // Uses a separate class and tag from ShowNotificationDebtCommand, so queuing this one
            // does not remove the other.
            super("hideNotificationDebt", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MapScreenView mvpView) {
            mvpView.showDialog();
        }
    }

    /**
     * Keeps both the location and the fromCache flag so that apply calls showLocation with the
     * same pair.
     */
    public class OnCurrentPositionReceivedCommand extends ViewCommand<MapScreenView> {
        public final Location location;
        public final boolean fromCache;

        OnCurrentPositionReceivedCommand(Location location, boolean fromCache) {
            super("onCurrentPositionReceived", SkipStrategy.class);
            this.location = location;
            this.fromCache = fromCache;
        }

        @Override
        public void apply(MapScreenView mvpView) {
            mvpView.showLocation(location, fromCache);
        }
    }

    public class UpdateRequestPointIdCommand extends ViewCommand<MapScreenView> {
        public final String pointId;

        UpdateRequestPointIdCommand(String pointId) {
            super("updateRequestPointId", SkipStrategy.class);
            this.pointId = pointId;
        }

        @Override
        public void apply(MapScreenView mvpView) {
            mvpView.showMessage(pointId);
        }
    }

    public class OnTimerSharingCommand extends ViewCommand<MapScreenView> {
        public final List<TimerUiEntity> timers;

        OnTimerSharingCommand(List<TimerUiEntity> timers) {
            super("onTimerSharing", SkipStrategy.class);
            this.timers = timers;
        }

        @Override
        public void apply(MapScreenView mvpView) {
            mvpView.showTimers(timers);
        }
    }

    /**
     * Holds the OrderSocket list that apply passes to showOrders.
     */
    public class OnOrderSharingCommand extends ViewCommand<MapScreenView> {
        public final List<OrderSocket> orders;

        OnOrderSharingCommand(List<OrderSocket> orders) {
            super("onOrderSharing", SkipStrategy.class);
            this.orders = orders;
        }

        @Override
        public void apply(MapScreenView mvpView) {
            mvpView.showOrders(orders);
        }
    }

    public class GetLocationCommand extends ViewCommand<MapScreenView> {
        GetLocationCommand() {
            // With AddToEndSingleStrategy, repeated getLocation calls collapse to one queued
            // command.
            super("getLocation", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MapScreenView mvpView) {
            mvpView.getLocation();
        }
    }

    public class OpenApplicationSettingsCommand extends ViewCommand<MapScreenView> {
        OpenApplicationSettingsCommand() {
            super("openApplicationSettings", SkipStrategy.class);
        }

        @Override
        public void apply(MapScreenView mvpView) {
            mvpView.hideTimer();
        }
    }

    public class ShowGpsProgressCommand extends ViewCommand<MapScreenView> {
        public final boolean visible;

        ShowGpsProgressCommand(boolean visible) {
            // A newer instance replaces the queued one, so only the last visible value passed to
            // setLoading is replayed.
            super("showGpsProgress", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(MapScreenView mvpView) {
            mvpView.setLoading(visible);
        }
    }

    public class AskGpsPermissionsCommand extends ViewCommand<MapScreenView> {
        AskGpsPermissionsCommand() {
            super("askGpsPermissions", SkipStrategy.class);
        }

        @Override
        public void apply(MapScreenView mvpView) {
            mvpView.hideMap();
        }
    }

    /**
     * apply passes the fields back in constructor order (takeEnabled, loading, visible); swapping
     * them would mix up three booleans of the same type.
     */
    public class RenderTakeButtonStateCommand extends ViewCommand<MapScreenView> {
        public final boolean takeEnabled;
        public final boolean loading;
        public final boolean visible;

        RenderTakeButtonStateCommand(boolean takeEnabled, boolean loading, boolean visible) {
            super("renderTakeButtonState", AddToEndSingleStrategy.class);
            this.takeEnabled = takeEnabled;
            this.loading = loading;
            this.visible = visible;
        }

        @Override
        public void apply(MapScreenView mvpView) {
            mvpView.setButtonsEnabled(takeEnabled, loading, visible);
        }
    }

    public class ShowNoveltyShimmerCommand extends ViewCommand<MapScreenView> {
        ShowNoveltyShimmerCommand() {
            super("showNoveltyShimmer", SkipStrategy.class);
        }

        @Override
        public void apply(MapScreenView mvpView) {
            mvpView.showNoveltyShimmer();
        }
    }

    public class HideNoveltyShimmerCommand extends ViewCommand<MapScreenView> {
        HideNoveltyShimmerCommand() {
            super("hideNoveltyShimmer", SkipStrategy.class);
        }

        @Override
        public void apply(MapScreenView mvpView) {
            mvpView.showTimer();
        }
    }

    public class ShowMaxRentsAlertCommand extends ViewCommand<MapScreenView> {
        ShowMaxRentsAlertCommand() {
            super("showMaxRentsAlert", SkipStrategy.class);
        }

        @Override
        public void apply(MapScreenView mvpView) {
            mvpView.hideProgress();
        }
    }

    /**
     * Holds the visible flag that apply passes to setSwipeEnabled; only the latest instance stays
     * queued.
     */
    public class ShowVpnActiveCommand extends ViewCommand<MapScreenView> {
        public final boolean visible;

        ShowVpnActiveCommand(boolean visible) {
            super("showVpnActive", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(MapScreenView mvpView) {
            mvpView.setSwipeEnabled(visible);
        }
    }

    /**
     * Holds the visible flag that apply passes to setRefreshing; only the latest instance stays
     * queued.
     */
    public class ShowVpnDescriptionCommand extends ViewCommand<MapScreenView> {
        public final boolean visible;

        ShowVpnDescriptionCommand(boolean visible) {
            super("showVpnDescription", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(MapScreenView mvpView) {
            mvpView.setRefreshing(visible);
        }
    }

    /**
     * Holds the visible flag that apply passes to setFabVisible; only the latest instance stays
     * queued.
     */
    public class ShowSwitchInfoTextCommand extends ViewCommand<MapScreenView> {
        public final boolean visible;

        ShowSwitchInfoTextCommand(boolean visible) {
            super("showSwitchInfoText", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(MapScreenView mvpView) {
            mvpView.setFabVisible(visible);
        }
    }

    public class OnPermissionLocationGrantedCommand extends ViewCommand<MapScreenView> {
        OnPermissionLocationGrantedCommand() {
            super("onPermissionLocationGranted", SkipStrategy.class);
        }

        @Override
        public void apply(MapScreenView mvpView) {
            mvpView.hideContent();
        }
    }

    /**
     * Its tag, class and target method all match showLoading; the AddToEndSingleStrategy keeps
     * only the newest instance.
     */
    public class ShowLoadingCommand extends ViewCommand<MapScreenView> {
        public final boolean visible;

        ShowLoadingCommand(boolean visible) {
            super("showLoading", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(MapScreenView mvpView) {
            mvpView.showLoading(visible);
        }
    }

    /**
     * Under SkipStrategy this two-argument variant is never queued.
     */
    public class ShowErrorApiCommand extends ViewCommand<MapScreenView> {
        public final String message;
        public final Integer code;

        ShowErrorApiCommand(String message, Integer code) {
            super("showErrorApi", SkipStrategy.class);
            this.message = message;
            this.code = code;
        }

        @Override
        public void apply(MapScreenView mvpView) {
            mvpView.showErrorApi(message, code);
        }
    }

    public class ShowErrorApiDetailedCommand extends ViewCommand<MapScreenView> {
        public final String message;
        public final Integer code;
        public final String details;

        ShowErrorApiDetailedCommand(String message, Integer code, String details) {
            // Carries the tag showErrorApi, as the two-argument command does, but only this class
            // is kept in the queue.
            super("showErrorApi", AddToEndSingleStrategy.class);
            this.message = message;
            this.code = code;
            this.details = details;
        }

        @Override
        public void apply(MapScreenView mvpView) {
            mvpView.showErrorApi(message, code, details);
        }
    }

    public class HandleRegistrationForbiddenErrorCommand extends ViewCommand<MapScreenView> {
        public final String message;

        HandleRegistrationForbiddenErrorCommand(String message) {
            super("handleRegistrationForbiddenError", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(MapScreenView mvpView) {
            mvpView.handleRegistrationForbiddenError(message);
        }
    }

    public class ShowSupportCommand extends ViewCommand<MapScreenView> {
        ShowSupportCommand() {
            super("showSupport", SkipStrategy.class);
        }

        @Override
        public void apply(MapScreenView mvpView) {
            mvpView.showSupport();
        }
    }

    /**
     * Takes no arguments; with AddToEndSingleStrategy, a view that attaches later sees
     * openAuthCard at most once.
     */
    public class OpenAuthCardCommand extends ViewCommand<MapScreenView> {
        OpenAuthCardCommand() {
            super("openAuthCard", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MapScreenView mvpView) {
            mvpView.openAuthCard();
        }
    }

    /**
     * Holds the DataNotification that apply passes to showNotification.
     */
    public class ShowNotificationPartnersSubscriptionCommand extends ViewCommand<MapScreenView> {
        public final DataNotification notification;

        ShowNotificationPartnersSubscriptionCommand(DataNotification notification) {
            super("showNotificationPartnersSubscription", SkipStrategy.class);
            this.notification = notification;
        }

        @Override
        public void apply(MapScreenView mvpView) {
            mvpView.showNotification(notification);
        }
    }
}

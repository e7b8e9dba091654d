/*
 * Records each MainView call as a Moxy view command and forwards it to every attached view, so a
 * caller can use one object whether or not a screen is attached right now. Each method builds its
 * command and passes it to viewCommands.beforeApply, where the strategy can queue it or ignore it.
 * It then returns early if no view is attached; otherwise it calls the same method on each view in
 * views and finishes with afterApply. Most commands use SkipStrategy and are dropped rather than
 * stored. The three on AddToEndSingleStrategy (the openUpdateCardBottomSheet,
 * showSubscriptionTariffEnd and three-argument showErrorApi commands) stay in viewCommands for
 * views that attach later.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlinx.coroutines.flow.Flow;
import kotlin.jvm.functions.Function1;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import ru.sytetor.android.payments.payment_ways.PaymentWaysMode;
import ru.sytetor.android.presentation.main.MainView;

/**
 * Command constructors are package-private and their fields public final, so only these methods
 * build commands and captured arguments cannot change afterwards. Every command class is a
 * non-static inner class, so each instance also keeps a reference to this MainViewState.
 */
public class MainViewState extends MvpViewState<MainView> implements MainView {
    /**
     * With SkipStrategy, beforeApply neither stores nor removes anything, so a menu list sent
     * while no view is attached is lost and a view attaching afterwards does not receive it; the
     * same holds for every SkipStrategy method below.
     */
    @Override
    public void showList(final List<? extends MenuItemPresentationModel> items) {
        RenderMenuCommand command = new RenderMenuCommand(items);
        // beforeApply has to run before the hasNotView check, because for a queued strategy that
        // is the only point where a call made while detached gets recorded.
        viewCommands.beforeApply(command);

        // hasNotView is true when no view is attached; returning here also skips afterApply, which
        // does nothing for either strategy used in this class.
        if (hasNotView()) return;


        // The list reference is passed as is to each attached view; no copy is made here or in the
        // command.
        for (MainView view : views) {
            view.showList(items);
        }

        // If any view throws, the loop stops, later views are not called and afterApply is
        // skipped.
        viewCommands.afterApply(command);
    }

    /**
     * Captures the showList argument under the tag renderMenu; the tag string is separate from the
     * method name that apply calls.
     */
    public class RenderMenuCommand extends ViewCommand<MainView> {
        public final List<? extends MenuItemPresentationModel> items;

        RenderMenuCommand(List<? extends MenuItemPresentationModel> items) {
            super("renderMenu", SkipStrategy.class);
            this.items = items;
        }

        @Override
        public void apply(MainView mvpView) {
            mvpView.showList(items);
        }
    }
    /**
     * Both booleans travel in one command, so a view always receives the pair from a single call;
     * for example, setFlags(true, false) never arrives as two separate updates.
     */
    @Override
    public void setFlags(boolean active, boolean trial_period) {
        ShowSubscriptionCommand command = new ShowSubscriptionCommand(active, trial_period);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;


        for (MainView view : views) {
            view.setFlags(active, trial_period);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Holds active and trial_period under tag showSubscription; with SkipStrategy it reaches only
     * views attached at call time.
     */
    public class ShowSubscriptionCommand extends ViewCommand<MainView> {
        public final boolean active;
        public final boolean trial_period;

        ShowSubscriptionCommand(boolean active, boolean trial_period) {
            super("showSubscription", SkipStrategy.class);
            this.active = active;
            this.trial_period = trial_period;
        }

        @Override
        public void apply(MainView mvpView) {
            mvpView.setFlags(active, trial_period);
        }
    }
    /**
     * profile is forwarded unchanged and nothing here checks it for null, so a null profile
     * reaches each view as null.
     */
    @Override
    public void showInfo(ProfileUi profile) {
        SetProfileCommand command = new SetProfileCommand(profile);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;


        for (MainView view : views) {
            view.showInfo(profile);
        }

        viewCommands.afterApply(command);
    }

    public class SetProfileCommand extends ViewCommand<MainView> {
        public final ProfileUi profile;

        SetProfileCommand(ProfileUi profile) {
            super("setProfile", SkipStrategy.class);
            this.profile = profile;
        }

        @Override
        public void apply(MainView mvpView) {
            mvpView.showInfo(profile);
        }
    }
    /**
     * Takes no arguments, so CloseDrawerCommand carries only its tag; two quick calls with a view
     * attached invoke hideLoading on it twice, since SkipStrategy does no deduplication.
     */
    @Override
    public void hideLoading() {
        CloseDrawerCommand command = new CloseDrawerCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;


        for (MainView view : views) {
            view.hideLoading();
        }

        viewCommands.afterApply(command);
    }

    public class CloseDrawerCommand extends ViewCommand<MainView> {
        CloseDrawerCommand() {
            super("closeDrawer", SkipStrategy.class);
        }

        @Override
        public void apply(MainView mvpView) {
            mvpView.hideLoading();
        }
    }
    /**
     * Delivered only to views attached now; if none is attached, the selected Subscription is
     * dropped and not kept for later.
     */
    @Override
    public void showItem(Subscription select, boolean color_r_active) {
        FillSubscriptionCommand command = new FillSubscriptionCommand(select, color_r_active);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;


        for (MainView view : views) {
            view.showItem(select, color_r_active);
        }

        viewCommands.afterApply(command);
    }

    public class FillSubscriptionCommand extends ViewCommand<MainView> {
        public final Subscription select;
        public final boolean color_r_active;

        FillSubscriptionCommand(Subscription select, boolean color_r_active) {
            super("fillSubscription", SkipStrategy.class);
            this.select = select;
            this.color_r_active = color_r_active;
        }

        @Override
        public void apply(MainView mvpView) {
            mvpView.showItem(select, color_r_active);
        }
    }
    /**
     * The argument named info here is stored in the command field update; both names hold the same
     * UpdateType value.
     */
    @Override
    public void showDialog(UpdateType info) {
        AppUpdateCommand command = new AppUpdateCommand(info);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;


        for (MainView view : views) {
            view.showDialog(info);
        }

        viewCommands.afterApply(command);
    }

    public class AppUpdateCommand extends ViewCommand<MainView> {
        public final UpdateType update;

        AppUpdateCommand(UpdateType update) {
            super("appUpdate", SkipStrategy.class);
            this.update = update;
        }

        @Override
        public void apply(MainView mvpView) {
            mvpView.showDialog(update);
        }
    }
    /**
     * hideDialog is paired with a command tagged doOnSplash; the tag and the method are separate
     * strings, and only the call inside apply decides what the view does.
     */
    @Override
    public void hideDialog() {
        DoOnSplashCommand command = new DoOnSplashCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;


        for (MainView view : views) {
            view.hideDialog();
        }

        viewCommands.afterApply(command);
    }

    public class DoOnSplashCommand extends ViewCommand<MainView> {
        DoOnSplashCommand() {
            super("doOnSplash", SkipStrategy.class);
        }

        @Override
        public void apply(MainView mvpView) {
            mvpView.hideDialog();
        }
    }
    /**
     * A call made with no view attached has no lasting effect: the empty-state request is neither
     * shown nor queued.
     */
    @Override
    public void showEmptyState() {
        RequestReinitializeCommand command = new RequestReinitializeCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;


        for (MainView view : views) {
            view.showEmptyState();
        }

        viewCommands.afterApply(command);
    }

    public class RequestReinitializeCommand extends ViewCommand<MainView> {
        RequestReinitializeCommand() {
            super("requestReinitialize", SkipStrategy.class);
        }

        @Override
        public void apply(MainView mvpView) {
            mvpView.showEmptyState();
        }
    }
    /**
     * Delivered the same way as showEmptyState but under its own tag; calling show then hide with
     * a view attached runs both on the view in that order.
     */
    @Override
    public void hideEmptyState() {
        ShowCountrySelectionCommand command = new ShowCountrySelectionCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;


        for (MainView view : views) {
            view.hideEmptyState();
        }

        viewCommands.afterApply(command);
    }

    public class ShowCountrySelectionCommand extends ViewCommand<MainView> {
        ShowCountrySelectionCommand() {
            super("showCountrySelection", SkipStrategy.class);
        }

        @Override
        public void apply(MainView mvpView) {
            mvpView.hideEmptyState();
        }
    }
    /**
     * event is the title string; null or empty values pass through untouched.
     */
    @Override
    public void showTitle(String event) {
        ShowDialogRemainingEndCommand command = new ShowDialogRemainingEndCommand(event);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;


        for (MainView view : views) {
            view.showTitle(event);
        }

        viewCommands.afterApply(command);
    }

    public class ShowDialogRemainingEndCommand extends ViewCommand<MainView> {
        public final String event;

        ShowDialogRemainingEndCommand(String event) {
            super("showDialogRemainingEnd", SkipStrategy.class);
            this.event = event;
        }

        @Override
        public void apply(MainView mvpView) {
            mvpView.showTitle(event);
        }
    }
    /**
     * setButtonsEnabled(false) with no view attached is lost, so a view attaching later gets no
     * command for its buttons.
     */
    @Override
    public void setButtonsEnabled(boolean event) {
        ShowYandexBannerCommand command = new ShowYandexBannerCommand(event);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;


        for (MainView view : views) {
            view.setButtonsEnabled(event);
        }

        viewCommands.afterApply(command);
    }

    public class ShowYandexBannerCommand extends ViewCommand<MainView> {
        public final boolean event;

        ShowYandexBannerCommand(boolean event) {
            super("showYandexBanner", SkipStrategy.class);
            this.event = event;
        }

        @Override
        public void apply(MainView mvpView) {
            mvpView.setButtonsEnabled(event);
        }
    }
    /**
     * The subtitle text is stored in a field called url, and apply hands that same string to
     * showSubtitle.
     */
    @Override
    public void showSubtitle(String event) {
        OpenBrowserCommand command = new OpenBrowserCommand(event);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;


        for (MainView view : views) {
            view.showSubtitle(event);
        }

        viewCommands.afterApply(command);
    }

    public class OpenBrowserCommand extends ViewCommand<MainView> {
        public final String url;

        OpenBrowserCommand(String url) {
            super("openBrowser", SkipStrategy.class);
            this.url = url;
        }

        @Override
        public void apply(MainView mvpView) {
            mvpView.showSubtitle(url);
        }
    }
    /**
     * Nothing is queued for showProgress, so a progress indicator requested while detached is not
     * restored when a view attaches.
     */
    @Override
    public void showProgress() {
        CheckNotifEnableCommand command = new CheckNotifEnableCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;


        for (MainView view : views) {
            view.showProgress();
        }

        viewCommands.afterApply(command);
    }

    public class CheckNotifEnableCommand extends ViewCommand<MainView> {
        CheckNotifEnableCommand() {
            super("checkNotifEnable", SkipStrategy.class);
        }

        @Override
        public void apply(MainView mvpView) {
            mvpView.showProgress();
        }
    }
    /**
     * Unlike the SkipStrategy methods, this command goes into viewCommands on every call, with or
     * without an attached view, so it stays for views that attach later.
     */
    @Override
    public void openUpdateCardBottomSheet(boolean event) {
        OpenUpdateCardBottomSheetCommand command = new OpenUpdateCardBottomSheetCommand(event);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;


        for (MainView view : views) {
            view.openUpdateCardBottomSheet(event);
        }

        viewCommands.afterApply(command);
    }

    /**
     * AddToEndSingleStrategy removes earlier queued commands tagged "openUpdateCardBottomSheet"
     * and keeps this one at the end of the queue. A view that attaches later then gets the last
     * value replayed. Example: openUpdateCardBottomSheet(true) then openUpdateCardBottomSheet(false) with no view
     * attached gives a new view only false.
     */
    public class OpenUpdateCardBottomSheetCommand extends ViewCommand<MainView> {
        public final boolean event;

        OpenUpdateCardBottomSheetCommand(boolean event) {
            // Its command class and tag both differ from the hide command's, so a queued open and
            // a queued hide do not replace each other: open(true), hide, open(false) while
            // detached leaves hide followed by open(false), replayed in that order.
            super("openUpdateCardBottomSheet", AddToEndSingleStrategy.class);
            this.event = event;
        }

        @Override
        public void apply(MainView mvpView) {
            mvpView.openUpdateCardBottomSheet(event);
        }
    }
    /**
     * The argument named subscription is a plain boolean passed to setRefreshing; both true and
     * false are dropped when no view is attached.
     */
    @Override
    public void setRefreshing(boolean subscription) {
        NotifyUserSubscriptionStatusCommand command = new NotifyUserSubscriptionStatusCommand(subscription);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;


        for (MainView view : views) {
            view.setRefreshing(subscription);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Holds the setRefreshing flag in a field named subscription; that boolean is all it captures.
     */
    public class NotifyUserSubscriptionStatusCommand extends ViewCommand<MainView> {
        public final boolean subscription;

        NotifyUserSubscriptionStatusCommand(boolean subscription) {
            super("notifyUserSubscriptionStatus", SkipStrategy.class);
            this.subscription = subscription;
        }

        @Override
        public void apply(MainView mvpView) {
            mvpView.setRefreshing(subscription);
        }
    }
    /**
     * paymentWaysMode is stored as mode and delivered as is; a null mode reaches the view
     * unchanged.
     */
    @Override
    public void showPaymentWays(PaymentWaysMode paymentWaysMode) {
        ShowPaymentWaysDialogCommand command = new ShowPaymentWaysDialogCommand(paymentWaysMode);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;


        for (MainView view : views) {
            view.showPaymentWays(paymentWaysMode);
        }

        viewCommands.afterApply(command);
    }

    /**
     * mode is captured when showPaymentWays runs; reassigning the caller's variable afterwards
     * does not change what apply delivers.
     */
    public class ShowPaymentWaysDialogCommand extends ViewCommand<MainView> {
        public final PaymentWaysMode mode;

        ShowPaymentWaysDialogCommand(PaymentWaysMode mode) {
            super("showPaymentWaysDialog", SkipStrategy.class);
            this.mode = mode;
        }

        @Override
        public void apply(MainView mvpView) {
            mvpView.showPaymentWays(mode);
        }
    }
    /**
     * The callback is handed to views as is, and each view decides whether to call it and with
     * which Flow. Under SkipStrategy the command holding it is not kept, so the queue does not
     * retain the callback.
     */
    @Override
    public void runWithResult(Function1<? super Flow<Unit>, Unit> onLaunch) {
        ProvideSplashFlowCommand command = new ProvideSplashFlowCommand(onLaunch);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;


        for (MainView view : views) {
            view.runWithResult(onLaunch);
        }

        viewCommands.afterApply(command);
    }

    public class ProvideSplashFlowCommand extends ViewCommand<MainView> {
        public final Function1<? super Flow<Unit>, Unit> onLaunch;

        ProvideSplashFlowCommand(Function1<? super Flow<Unit>, Unit> onLaunch) {
            super("provideSplashFlow", SkipStrategy.class);
            this.onLaunch = onLaunch;
        }

        @Override
        public void apply(MainView mvpView) {
            mvpView.runWithResult(onLaunch);
        }
    }
    /**
     * Two-argument overload; code is a boxed Integer and is never unboxed here, so null passes
     * through without a NullPointerException.
     */
    @Override
    public void showErrorApi(String title, Integer code) {
        ShowErrorApiCommand command = new ShowErrorApiCommand(title, code);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;


        for (MainView view : views) {
            view.showErrorApi(title, code);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Tag showErrorApi is shared with ShowErrorApiDetailsCommand, but this command uses
     * SkipStrategy and is never queued, so under that tag only the three-argument call can sit in
     * viewCommands.
     */
    public class ShowErrorApiCommand extends ViewCommand<MainView> {
        public final String title;
        /**
         * code stays a boxed Integer in the field as well, so apply passes null through without
         * unboxing.
         */
        public final Integer code;

        ShowErrorApiCommand(String title, Integer code) {
            super("showErrorApi", SkipStrategy.class);
            this.title = title;
            this.code = code;
        }

        @Override
        public void apply(MainView mvpView) {
            mvpView.showErrorApi(title, code);
        }
    }
    /**
     * A visibility change sent while detached is dropped, so setVisible(false) before a view
     * attaches never reaches that view.
     */
    @Override
    public void setVisible(boolean event) {
        InitAppColorCommand command = new InitAppColorCommand(event);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;


        for (MainView view : views) {
            view.setVisible(event);
        }

        viewCommands.afterApply(command);
    }

    public class InitAppColorCommand extends ViewCommand<MainView> {
        public final boolean event;

        InitAppColorCommand(boolean event) {
            super("initAppColor", SkipStrategy.class);
            this.event = event;
        }

        @Override
        public void apply(MainView mvpView) {
            mvpView.setVisible(event);
        }
    }
    /**
     * refresh carries nothing; each attached view refreshes once per call.
     */
    @Override
    public void refresh() {
        ShowSupportCommand command = new ShowSupportCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;


        for (MainView view : views) {
            view.refresh();
        }

        viewCommands.afterApply(command);
    }

    public class ShowSupportCommand extends ViewCommand<MainView> {
        ShowSupportCommand() {
            super("showSupport", SkipStrategy.class);
        }

        @Override
        public void apply(MainView mvpView) {
            mvpView.refresh();
        }
    }
    /**
     * count is a primitive int, so unlike showErrorApi's code it can never be null; event and rent
     * travel with it in one command.
     */
    @Override
    public void showMessage(String event, int count, boolean rent) {
        ShowDialogEndCommand command = new ShowDialogEndCommand(event, count, rent);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;


        for (MainView view : views) {
            view.showMessage(event, count, rent);
        }

        viewCommands.afterApply(command);
    }

    public class ShowDialogEndCommand extends ViewCommand<MainView> {
        public final String event;
        public final int count;
        public final boolean rent;

        ShowDialogEndCommand(String event, int count, boolean rent) {
            super("showDialogEnd", SkipStrategy.class);
            this.event = event;
            this.count = count;
            this.rent = rent;
        }

        @Override
        public void apply(MainView mvpView) {
            mvpView.showMessage(event, count, rent);
        }
    }
    /**
     * The two int counts are passed in declared order, count_r then count; for example,
     * showCount("x", 2, 5) reaches the view as count_r 2 and count 5.
     */
    @Override
    public void showCount(String event, int count_r, int count) {
        ShowRentsExpiredDialogCommand command = new ShowRentsExpiredDialogCommand(event, count_r, count);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;


        for (MainView view : views) {
            view.showCount(event, count_r, count);
        }

        viewCommands.afterApply(command);
    }

    public class ShowRentsExpiredDialogCommand extends ViewCommand<MainView> {
        public final String event;
        public final int count_r;
        public final int count;

        ShowRentsExpiredDialogCommand(String event, int count_r, int count) {
            super("showRentsExpiredDialog", SkipStrategy.class);
            this.event = event;
            this.count_r = count_r;
            this.count = count;
        }

        @Override
        public void apply(MainView mvpView) {
            mvpView.showCount(event, count_r, count);
        }
    }
    /**
     * Queued like openUpdateCardBottomSheet; repeated calls while detached leave one hide command,
     * because each call removes the earlier one and appends itself at the end of the queue.
     */
    @Override
    public void hideUpdateCardBottomSheet() {
        ShowSubscriptionTariffEndCommand command = new ShowSubscriptionTariffEndCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;


        for (MainView view : views) {
            view.hideUpdateCardBottomSheet();
        }

        viewCommands.afterApply(command);
    }

    public class ShowSubscriptionTariffEndCommand extends ViewCommand<MainView> {
        ShowSubscriptionTariffEndCommand() {
            super("showSubscriptionTariffEnd", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MainView mvpView) {
            mvpView.hideUpdateCardBottomSheet();
        }
    }
    /**
     * visible is a boxed Boolean, so null is a third value that reaches the view unchanged
     * alongside true and false.
     */
    @Override
    public void setFlag(Boolean visible) {
        ShowBonusesMapIconCommand command = new ShowBonusesMapIconCommand(visible);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;


        for (MainView view : views) {
            view.setFlag(visible);
        }

        viewCommands.afterApply(command);
    }

    public class ShowBonusesMapIconCommand extends ViewCommand<MainView> {
        public final Boolean visible;

        ShowBonusesMapIconCommand(Boolean visible) {
            super("showBonusesMapIcon", SkipStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(MainView mvpView) {
            mvpView.setFlag(visible);
        }
    }
    /**
     * The DialogData object is passed by reference to each attached view and is not kept once this
     * call returns.
     */
    @Override
    public void showError(LocationPushManager.DialogData dialog) {
        ShowDialogHotifCommand command = new ShowDialogHotifCommand(dialog);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;


        for (MainView view : views) {
            view.showError(dialog);
        }

        viewCommands.afterApply(command);
    }

    public class ShowDialogHotifCommand extends ViewCommand<MainView> {
        public final LocationPushManager.DialogData dialog;

        ShowDialogHotifCommand(LocationPushManager.DialogData dialog) {
            super("showDialogHotif", SkipStrategy.class);
            this.dialog = dialog;
        }

        @Override
        public void apply(MainView mvpView) {
            mvpView.showError(dialog);
        }
    }
    /**
     * Delivered only to views attached now; a forbidden-registration error raised while detached
     * is not shown later.
     */
    @Override
    public void handleRegistrationForbiddenError(String title) {
        HandleRegistrationForbiddenErrorCommand command = new HandleRegistrationForbiddenErrorCommand(title);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;


        for (MainView view : views) {
            view.handleRegistrationForbiddenError(title);
        }

        viewCommands.afterApply(command);
    }

    public class HandleRegistrationForbiddenErrorCommand extends ViewCommand<MainView> {
        public final String title;

        HandleRegistrationForbiddenErrorCommand(String title) {
            super("handleRegistrationForbiddenError", SkipStrategy.class);
            this.title = title;
        }

        @Override
        public void apply(MainView mvpView) {
            mvpView.handleRegistrationForbiddenError(title);
        }
    }
    /**
     * Three-argument overload: unlike the two-argument one, its command stays queued, so a new
     * view sees the latest title, code and details; for example, two calls while detached with
     * codes 1 then 2 leave only the command with code 2.
     */
    @Override
    public void showErrorApi(String title, Integer code, String details) {
        ShowErrorApiDetailsCommand command = new ShowErrorApiDetailsCommand(title, code, details);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;


        for (MainView view : views) {
            view.showErrorApi(title, code, details);
        }

        viewCommands.afterApply(command);
    }

    public class ShowErrorApiDetailsCommand extends ViewCommand<MainView> {
        public final String title;
        public final Integer code;
        public final String details;

        ShowErrorApiDetailsCommand(String title, Integer code, String details) {
            super("showErrorApi", AddToEndSingleStrategy.class);
            this.title = title;
            this.code = code;
            this.details = details;
        }

        @Override
        public void apply(MainView mvpView) {
            mvpView.showErrorApi(title, code, details);
        }
    }

    /**
     * An authorization event raised with no view attached is dropped, so a view attaching
     * afterwards is not told about it.
     */
    @Override
    public void onAuthorized() {
        OnAuthorizedCommand command = new OnAuthorizedCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (MainView view : views) {
            view.onAuthorized();
        }

        viewCommands.afterApply(command);
    }

    public class OnAuthorizedCommand extends ViewCommand<MainView> {
        OnAuthorizedCommand() {
            super("onAuthorized", SkipStrategy.class);
        }

        @Override
        public void apply(MainView mvpView) {
            mvpView.onAuthorized();
        }
    }

    /**
     * Each attached view receives onZoneSaved once per call; nothing is kept for views that attach
     * later.
     */
    @Override
    public void onZoneSaved() {
        OnZoneSavedCommand command = new OnZoneSavedCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (MainView view : views) {
            view.onZoneSaved();
        }

        viewCommands.afterApply(command);
    }

    public class OnZoneSavedCommand extends ViewCommand<MainView> {
        OnZoneSavedCommand() {
            super("onZoneSaved", SkipStrategy.class);
        }

        @Override
        public void apply(MainView mvpView) {
            mvpView.onZoneSaved();
        }
    }

    /**
     * Delivered only to views attached at call time; a subscription activated while the screen is
     * detached produces no callback when a view attaches later.
     */
    @Override
    public void showSubscriptionActivated() {
        ShowSubscriptionActivatedCommand command = new ShowSubscriptionActivatedCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (MainView view : views) {
            view.showSubscriptionActivated();
        }

        viewCommands.afterApply(command);
    }

    public class ShowSubscriptionActivatedCommand extends ViewCommand<MainView> {
        ShowSubscriptionActivatedCommand() {
            super("showSubscriptionActivated", SkipStrategy.class);
        }

        @Override
        public void apply(MainView mvpView) {
            mvpView.showSubscriptionActivated();
        }
    }
}

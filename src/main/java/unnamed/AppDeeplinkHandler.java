/*
 * Turns an incoming Android Intent into app actions: handleIntent takes deeplink parameters from a
 * promo_url extra (or a URI nested in its link parameter) or, when there is none, from the extras,
 * then records promo campaigns, opens vending screens, publishes token and source pairs, and
 * blanks the consumed keys. Screen changes are posted as NavigationCommand values on the
 * navigation state flow, and token pairs on deeplinkData, for whoever collects them. Each promo or
 * vending path first runs the io-thread first-start check, tracks a bonus event on a first start,
 * and keeps its subscription in the shared CompositeDisposable. Values saved to PromoPreferences
 * along the way are read back later through cold Single and Flow getters, several of which clear
 * what they read.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.os.BundleKt;

import com.github.terrakok.cicerone.Screen;

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.util.Collection;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.reactive.ReactiveFlowKt;

public final class AppDeeplinkHandler {
    /**
     * Store for the user id, map id, promo code and campaign data; the open and track paths write
     * here and the Single and Flow getters read and clear.
     */
    private final PromoPreferences store;
    /**
     * Used only for its isFirstStart flag, read by checkFirstStart.
     */
    private final MainStore mainStore;
    private final EventTracker analyticsManager;
    /**
     * Asked only whether the user is a guest, which decides whether openVendingScreen saves the
     * vending id.
     */
    private final TokenManager tokenManager;
    /**
     * Only read, by the ScreenCheck step in openVendingScreen; nothing here changes it.
     */
    private final RoutingStackHolder routingStackHolder;
    /**
     * Collects every subscription started by openVendingScreen, openVendingMapScreen and
     * trackPromoLink; nothing in this class disposes it, so it is handed out through
     * getDisposables.
     */
    private final CompositeDisposable disposables;
    /**
     * Latest screen request, null until the first one; a state flow keeps only the newest value,
     * so a slow collector sees just the last command.
     */
    private final MutableStateFlow<NavigationCommand> navigation;
    /**
     * Latest token and source pair, null until one intent carries both non-blank.
     */
    private final MutableStateFlow<DeeplinkParams> deeplinkData;
    /** Emits once the first intent has been handled. */
    private final BehaviorSubject<Unit> processed = BehaviorSubject.create();
    /** True once a sign-in has completed and the deeplink flow should continue after it. */
    private final MutableStateFlow<Boolean> registration = FlowUtils.stateFlowOf(false);

    public AppDeeplinkHandler(PromoPreferences store,
                              MainStore mainStore,
                              EventTracker analyticsManager,
                              TokenManager tokenManager,
                              RoutingStackHolder routingStackHolder) {
        Intrinsics.checkNotNullParameter(store, "store");
        Intrinsics.checkNotNullParameter(mainStore, "mainStore");
        Intrinsics.checkNotNullParameter(analyticsManager, "analyticsManager");
        Intrinsics.checkNotNullParameter(tokenManager, "tokenManager");
        Intrinsics.checkNotNullParameter(routingStackHolder, "routingStackHolder");
        this.store = store;
        this.mainStore = mainStore;
        this.analyticsManager = analyticsManager;
        this.tokenManager = tokenManager;
        this.routingStackHolder = routingStackHolder;
        this.disposables = new CompositeDisposable();
        this.navigation = FlowUtils.stateFlowOf(null);
        this.deeplinkData = FlowUtils.stateFlowOf(null);
    }

    /**
     * Overwrites rather than removes the nine deeplink keys, so they stay present in the extras
     * with their values gone; name and medium, which campaignFromBundle also reads, are left as
     * they were. Null extras are skipped.
     */
    private final void clearDeeplinkExtras(Bundle extras) {
        if (extras == null) return;
        extras.putString("id", "");
        extras.putString("deep_link_id", "");
        extras.putString("code", "");
        extras.putString("promocode", "");
        extras.putString("screens", "");
        extras.putString("token", "");
        extras.putString("source", "");
        extras.putString("promo_url", "");
        extras.putString("is_push", "");
    }

    /**
     * Adapts a property reference to the Callable that Single.fromCallable needs; the other
     * $lambda$ helpers below do the same for Function0 or Function1 values used in Rx callbacks.
     */
    private static final String loadDeeplinkId$lambda$0(Function0 function) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        return (String) function.invoke();
    }

    /**
     * Parses the deep_link_id value as a URI and returns its own code query parameter, or null
     * when it has none.
     */
    private final String extractCode(String link) {
        return Uri.parse(link).getQueryParameter("code");
    }

    /**
     * Fills campaign data from the name, medium, source and code query parameters; the constructor
     * order is source, medium, name, code. A null uri gives data with all four fields null.
     */
    private final CompanyData campaignFromUri(Uri uri) {
        String name = uri != null ? uri.getQueryParameter("name") : null;
        String medium = uri != null ? uri.getQueryParameter("medium") : null;
        String source = uri != null ? uri.getQueryParameter("source") : null;
        String code = uri != null ? uri.getQueryParameter("code") : null;
        return new CompanyData(source, medium, name, code);
    }

    /**
     * Bundle counterpart of campaignFromUri, reading the same four keys from the extras; null
     * extras give all-null data.
     */
    private final CompanyData campaignFromBundle(Bundle extras) {
        String name = extras != null ? extras.getString("name") : null;
        String medium = extras != null ? extras.getString("medium") : null;
        String source = extras != null ? extras.getString("source") : null;
        String code = extras != null ? extras.getString("code") : null;
        return new CompanyData(source, medium, name, code);
    }

    /**
     * Like campaignFromUri, but the fourth field comes from the promocode parameter instead of
     * code.
     */
    private final CompanyData promoFromUri(Uri uri) {
        String name = uri != null ? uri.getQueryParameter("name") : null;
        String medium = uri != null ? uri.getQueryParameter("medium") : null;
        String source = uri != null ? uri.getQueryParameter("source") : null;
        String promocode = uri != null ? uri.getQueryParameter("promocode") : null;
        return new CompanyData(source, medium, name, promocode);
    }

    /**
     * Bundle counterpart of promoFromUri, taking promocode from the extras.
     */
    private final CompanyData promoFromBundle(Bundle extras) {
        String name = extras != null ? extras.getString("name") : null;
        String medium = extras != null ? extras.getString("medium") : null;
        String source = extras != null ? extras.getString("source") : null;
        String promocode = extras != null ? extras.getString("promocode") : null;
        return new CompanyData(source, medium, name, promocode);
    }

    private static final String loadDeeplinkId$lambda$1(Function0 function) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        return (String) function.invoke();
    }

    private static final void clearDeeplinkId$lambda$2(Function1 function, Object id) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(id);
    }

    private static final void clearDeeplinkMapId$lambda$3(Function1 function, Object mapId) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(mapId);
    }

    private static final String loadDeeplinkMapId$lambda$4(Function0 function) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        return (String) function.invoke();
    }

    private static final String loadDeeplinkParams$lambda$5(Function0 function) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        return (String) function.invoke();
    }

    private static final void loadDeeplinkParams$lambda$6(Function1 function, Object params) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(params);
    }

    private static final CompanyData getCompanyData$lambda$7(Function0 function) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        return (CompanyData) function.invoke();
    }

    private static final String getDeeplinkParamsFlowable$lambda$8(Function0 function) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        return (String) function.invoke();
    }

    private static final void getDeeplinkParamsFlowable$lambda$9(Function1 function, Object params) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(params);
    }

    /**
     * Posts the vending screen at once, while the first-start check runs in the background only to
     * track the bonus event. For guests the id is also saved as the user id, which
     * getDeeplinkIdSingle and clearDeeplinkSingle later read; signed-in users get nothing saved.
     */
    private final void openVendingScreen(String code) {
        if (tokenManager.isGuest()) {
            saveDeeplinkId(code);
        }
        // Cold: isFirstStart is not read until the subscribe call further down.
        Single<Boolean> firstCheck = checkFirstStart();

        // Tracks bonus_app_installed only when isFirstStart gave true; false tracks nothing. A
        // local class so it can reach the handler through AppDeeplinkHandler.this.
        class BonusCheck extends Lambda implements Function1 {
            @Override
            public Object invoke(Object first) {
                invoke((Boolean) first);
                return Unit.INSTANCE;
            }

            public final void invoke(Boolean first) {
                Intrinsics.checkNotNullParameter(first, "it");
                if (first) {
                    getAnalytics(AppDeeplinkHandler.this).trackEvent("bonus_app_installed");
                }
            }

            BonusCheck() {
                super(1);
            }
        }
        Function1 bonusHandler = new BonusCheck();

        // map runs the bonus step on the io thread where isFirstStart was read; only the callbacks
        // after observeOn move to the main thread.
        Single<Unit> withBonus = firstCheck.map(value -> applyFirstStartResult(bonusHandler, value))
                .observeOn(AndroidSchedulers.mainThread());

        // Success callback run on the main thread; its only work is reading the routing stack.
        class ScreenCheck extends Lambda implements Function1 {
            ScreenCheck() {
                super(1);
            }

            public final void check(Unit it) {
                // Scans the screen stack; the result is not used.
                Iterable<Screen> screens = getRoutingStackHolder(AppDeeplinkHandler.this).getScreenStack();
                boolean empty = screens instanceof Collection && ((Collection)screens).isEmpty();
                if (!empty) {
                    Iterator<Screen> iterator = screens.iterator();
                    while(iterator.hasNext()) {
                        if (!Intrinsics.areEqual(iterator.next(), null)) {
                            empty = true;
                            break;
                        }
                    }
                }
            }

            @Override
            public Object invoke(Object unit) {
                check((Unit) unit);
                return Unit.INSTANCE;
            }
        }
        Function1 navigateAfter = new ScreenCheck();


        Consumer afterBonus = value -> acceptFirstStartCheck(navigateAfter, value);
        // Failures of isFirstStart or of the event tracking arrive here and are only logged; they
        // cannot stop the navigation posted below.
        Function1 onError = LogErrorHandler.INSTANCE;

        Disposable disposable = withBonus.subscribe(afterBonus, value -> acceptFirstStartError(onError, value));
        Intrinsics.checkNotNullExpressionValue(disposable, "subscribe(...)");
        // Kept so the holder of getDisposables can cancel it; a dispose before the check finishes
        // also skips the bonus event.
        disposables.add(disposable);

        // Posted synchronously, before the first-start check ends, unlike the map and promo paths,
        // which post from doFinally. Example: code A7 gives extras holding id = A7.
        Bundle vendingExtras = BundleKt.bundleOf(TuplesKt.to("id", code));
        navigation.setValue(new NavigationCommand("vending", null, vendingExtras, 0L));
    }

    /**
     * Unwraps the bonus step for Single.map; the step returns Unit, so the chain emits Unit after
     * any tracking.
     */
    private static final Unit applyFirstStartResult(Function1 function, Boolean first) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        Intrinsics.checkNotNullParameter(first, "first");
        return (Unit) function.invoke(first);
    }

    private static final void acceptFirstStartCheck(Function1 function, Object unit) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(unit);
    }

    private static final void acceptFirstStartError(Function1 function, Object throwable) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(throwable);
    }

    /**
     * Unlike openVendingScreen, always saves the id, as the map id and whatever the guest state,
     * and posts no id in the navigation command; clearDeeplinkMapSingle reads the saved id later.
     */
    private final void openVendingMapScreen(String id) {
        saveDeeplinkMapId(id);
        Single<Boolean> firstCheck = checkFirstStart();

        class BonusCheck extends Lambda implements Function1 {
            @Override
            public Object invoke(Object first) {
                invoke((Boolean) first);
                return Unit.INSTANCE;
            }

            public final void invoke(Boolean first) {
                Intrinsics.checkNotNullParameter(first, "it");
                if (first) {
                    getAnalytics(AppDeeplinkHandler.this).trackEvent("bonus_app_installed");
                }
            }

            BonusCheck() {
                super(1);
            }
        }
        Function1 bonusHandler = new BonusCheck();

        AppDeeplinkHandler owner = AppDeeplinkHandler.this;
        // doFinally posts the vending command after success, after error, and on dispose, so the
        // screen opens even when isFirstStart fails.
        Single<Unit> afterBonus = firstCheck.map(value -> applyFirstStartMapResult(bonusHandler, value))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> AppDeeplinkHandler.openVendingMapScreen$lambda$16(owner));

        // The Unit result needs no handling; the navigation for this path sits in doFinally.
        Function1 logResult = EmptyUnitHandler.INSTANCE;

        Consumer logResultConsumer = value -> acceptMapCheck(logResult, value);
        Function1 onError = LogErrorHandler2.INSTANCE;

        Disposable disposable = afterBonus.subscribe(logResultConsumer, value -> acceptMapError(onError, value));
        Intrinsics.checkNotNullExpressionValue(disposable, "subscribe(...)");
        disposables.add(disposable);
    }

    private static final Unit applyFirstStartMapResult(Function1 function, Boolean first) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        Intrinsics.checkNotNullParameter(first, "first");
        return (Unit) function.invoke(first);
    }

    /**
     * The command carries no extras; the id reaches later readers only through the saved map id.
     */
    private static final void openVendingMapScreen$lambda$16(AppDeeplinkHandler owner) {
        Intrinsics.checkNotNullParameter(owner, "this$0");
        owner.navigation.setValue(new NavigationCommand("vending", null, null, 0L));
    }

    private static final void acceptMapCheck(Function1 function, Object unit) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(unit);
    }

    private static final void acceptMapError(Function1 function, Object throwable) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(throwable);
    }

    /**
     * Logs promotional_link_activated with the campaign's medium and source, saves the campaign,
     * then posts a nav_map command once the first-start check has ended. Example: medium email and
     * source news log utm_medium = email and utm_source = news.
     */
    private final void trackPromoLink(CompanyData data, boolean isDeeplink) {
        analyticsManager.trackEventWithPairs(
                "promotional_link_activated",
                TuplesKt.to("utm_medium", data.getAcquisitionMedium()),
                TuplesKt.to("utm_source", data.getAcquisitionSource())
        );
        // Saved before the check starts, so the campaign is stored even if isFirstStart fails or
        // the chain is disposed.
        saveCampaign(data);

        Single<Boolean> firstCheck = checkFirstStart();

        class BonusCheck extends Lambda implements Function1 {
            @Override
            public Object invoke(Object first) {
                invoke((Boolean) first);
                return Unit.INSTANCE;
            }

            public final void invoke(Boolean first) {
                Intrinsics.checkNotNullParameter(first, "it");
                if (first) {
                    getAnalytics(AppDeeplinkHandler.this).trackEvent("bonus_app_installed");
                }
            }

            BonusCheck() {
                super(1);
            }
        }
        Function1 bonusHandler = new BonusCheck();

        AppDeeplinkHandler owner = AppDeeplinkHandler.this;
        // As in openVendingMapScreen, doFinally makes the nav_map command follow success, error or
        // dispose.
        Single<Unit> afterBonus = firstCheck.map(value -> applyPromoResult(bonusHandler, value))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> AppDeeplinkHandler.trackPromoLink$lambda$26(owner));

        Function1 logResult = EmptyUnitHandler2.INSTANCE;

        Consumer logResultConsumer = value -> acceptPromoResult(logResult, value);
        Function1 onError = LogErrorHandler3.INSTANCE;

        Disposable disposable = afterBonus.subscribe(logResultConsumer, value -> acceptPromoError(onError, value));
        Intrinsics.checkNotNullExpressionValue(disposable, "subscribe(...)");
        disposables.add(disposable);
    }

    private static final Unit applyPromoResult(Function1 function, Boolean first) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        Intrinsics.checkNotNullParameter(first, "first");
        return (Unit) function.invoke(first);
    }

    private static final void trackPromoLink$lambda$26(AppDeeplinkHandler owner) {
        Intrinsics.checkNotNullParameter(owner, "this$0");
        owner.navigation.setValue(new NavigationCommand("nav_map", null, null, 0L));
    }

    private static final void acceptPromoResult(Function1 function, Object unit) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(unit);
    }

    private static final void acceptPromoError(Function1 function, Object throwable) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(throwable);
    }

    private static final Boolean checkFirstStart$lambda$33(Function0 function) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        return (Boolean) function.invoke();
    }

    /**
     * Used by the local step classes and by ClearParamsOnSuccess and ClearParamsOnSuccessFlow to
     * reach private fields.
     */
    public static final EventTracker getAnalytics(AppDeeplinkHandler $this) {
        return $this.analyticsManager;
    }

    public static final RoutingStackHolder getRoutingStackHolder(AppDeeplinkHandler $this) {
        return $this.routingStackHolder;
    }

    public static final PromoPreferences getStore(AppDeeplinkHandler $this) {
        return $this.store;
    }

    /**
     * Calls clearPromoCodeData, a different store call from the clearPromoCode used by the promo
     * code readers.
     */
    public final void clearStore() {
        store.clearPromoCodeData();
    }

    public final MutableStateFlow<DeeplinkParams> getDeeplinkData() {
        return deeplinkData;
    }

    /**
     * Lets the owner dispose the first-start chains that handleIntent may still have running.
     */
    public final CompositeDisposable getDisposables() {
        return disposables;
    }

    /**
     * Each subscription reads the saved user id on the io thread and clears nothing, unlike
     * clearDeeplinkSingle. A null stored id makes fromCallable end with an error instead of a
     * value.
     */
    public final Single<String> getDeeplinkIdSingle() {
        Function0 getter = new DeeplinkIdRef(store);
        Single<String> single = Single.fromCallable(() -> loadDeeplinkId$lambda$0(getter))
                .subscribeOn(Schedulers.io());
        Intrinsics.checkNotNullExpressionValue(single, "subscribeOn(...)");
        return single;
    }

    public final MutableStateFlow<NavigationCommand> getNavigation() {
        return navigation;
    }

    /**
     * Cold Single: every subscribe reads isFirstStart again on the io thread, so each open or
     * track call makes its own read.
     */
    public final Single<Boolean> checkFirstStart() {
        Function0 getter = new FirstStartRef(mainStore);
        Single<Boolean> single = Single.fromCallable(() -> checkFirstStart$lambda$33(getter))
                .subscribeOn(Schedulers.io());
        Intrinsics.checkNotNullExpressionValue(single, "subscribeOn(...)");
        return single;
    }

    /**
     * Acts in this order: promo tracking, the deep_link_id early exit, vending screens, token
     * publishing, blanking of extras and data, then the processed signal. Example: extras with id
     * A7 and code C1, and intent data containing vending?id, give one promo track and
     * openVendingScreen(A7).
     */
    public final void handleIntent(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "currentIntent");
        Bundle extras = intent.getExtras();
        Uri uriFromExtra = null;
        // Only the promo_url extra is parsed into a URI; the intent's own data is never read for
        // parameters, only matched as text below.
        String promoUrl = extras != null ? extras.getString("promo_url") : null;
        if (promoUrl != null) {
            uriFromExtra = Uri.parse(promoUrl);
        }
        Uri uri = uriFromExtra;
        if (uri != null) {
            // Replacing the data makes the vending text checks below see the promo_url instead of
            // the original data.
            intent.setData(uri);
        }
        Object cfg = null;
        if (uri != null) {
            cfg = uri.getQueryParameter("link");
        }
        Uri uriForParsing = uri;
        // A promo_url with a link parameter is a wrapper: parameters come from the nested URI it
        // holds, not the outer one. uri is non-null here because cfg is only set from it.
        if (cfg != null) {
            String link = uri.getQueryParameter("link");
            uriForParsing = link != null ? Uri.parse(link) : null;
        }

        // Parameters come from the link when there is one, else from the extras.
        boolean isUriNone = uriForParsing == null;
        String source = !isUriNone ? uriForParsing.getQueryParameter("id") : (extras != null ? extras.getString("id") : null);
        String sourceDeepLink = !isUriNone ? uriForParsing.getQueryParameter("deep_link_id") : (extras != null ? extras.getString("deep_link_id") : null);
        String promoCode = !isUriNone ? uriForParsing.getQueryParameter("code") : (extras != null ? extras.getString("code") : null);
        String promoCodeAlt = !isUriNone ? uriForParsing.getQueryParameter("promocode") : (extras != null ? extras.getString("promocode") : null);
        // The screen key differs by source: screen in a link, screens in the extras.
        String screens = !isUriNone ? uriForParsing.getQueryParameter("screen") : (extras != null ? extras.getString("screens") : null);
        String token = !isUriNone ? uriForParsing.getQueryParameter("token") : (extras != null ? extras.getString("token") : null);
        String source2 = !isUriNone ? uriForParsing.getQueryParameter("source") : (extras != null ? extras.getString("source") : null);
        // Both are built up front; which one gets tracked depends on whether code or promocode is
        // filled.
        CompanyData campaign = isUriNone ? campaignFromBundle(extras) : campaignFromUri(uriForParsing);
        CompanyData promo = isUriNone ? promoFromBundle(extras) : promoFromUri(uriForParsing);
        // code wins over promocode: with both non-blank only the campaign built from code is
        // tracked, once.
        if (promoCode != null && !StringsKt.isBlank((CharSequence) promoCode)) {
            trackPromoLink(campaign, false);
        } else if (promoCodeAlt != null && !StringsKt.isBlank((CharSequence) promoCodeAlt)) {
            trackPromoLink(promo, false);
        }
        // A non-blank deep_link_id ends handling early: its own code goes into the extras and the
        // campaign is tracked again, so a link with both code and deep_link_id logs
        // promotional_link_activated twice and posts nav_map twice. Vending, token and blanking
        // steps are skipped, but processed still fires.
        if (sourceDeepLink != null && !StringsKt.isBlank((CharSequence) sourceDeepLink)) {
            if (extras != null) {
                extras.putString("code", extractCode(sourceDeepLink));
            }
            trackPromoLink(campaign, true);
            processed.onNext(Unit.INSTANCE);
            return;
        }

        // Each check reads the current data text, which may be the promo_url set above. No pattern
        // is a substring of another, so at most one screen opens.
        boolean matchesVending = false;
        if (source != null) {
            String vendingUrl = intent.getDataString();
            if (vendingUrl != null && vendingUrl.contains("vending/?id")) {
                openVendingScreen(source);
                matchesVending = true;
            }
            if (!matchesVending) {
                String vendingFallback = intent.getDataString();
                if (vendingFallback != null && vendingFallback.contains("vending?id")) {
                    openVendingScreen(source);
                    matchesVending = true;
                }
            }
            if (!matchesVending) {
                String vendingMap = intent.getDataString();
                if (vendingMap != null && vendingMap.contains("vendingMap/?id")) {
                    openVendingMapScreen(source);
                    matchesVending = true;
                }
            }
            if (!matchesVending) {
                String vendingMapFallback = intent.getDataString();
                if (vendingMapFallback != null && vendingMapFallback.contains("vendingMap?id")) {
                    openVendingMapScreen(source);
                }
            }
        }

        // Published only when token and source are both non-blank; otherwise deeplinkData keeps
        // its previous value.
        if (token != null && !StringsKt.isBlank((CharSequence) token) && source2 != null && !StringsKt.isBlank((CharSequence) source2)) {
            deeplinkData.setValue(new DeeplinkParams(token, source2));
        }

        // Blanked extras are written back so the intent no longer carries the values consumed
        // here.
        clearDeeplinkExtras(extras);
        if (extras != null) {
            intent.putExtras(extras);
        }
        kotlin.Unit unit = Unit.INSTANCE;
        // The data is replaced too, dropping the matched link text from the intent.
        intent.setData(Uri.parse(""));
        // Fires after the steps above are started, but the first-start chains they launched may
        // still be running.
        processed.onNext(Unit.INSTANCE);
    }

    /** Completes once an intent has been handled (at once if one was handled already). */
    public final Single<Unit> awaitDeeplinkProcessed() {
        return processed.firstOrError();
    }

    /**
     * Exposed as a read-only Flow; setRegistered is its only writer and no code here sets it back
     * to false.
     */
    public final Flow<Boolean> getRegistrationFlow() {
        return registration;
    }

    /** Called when the user has signed in, so the flows waiting for it continue. */
    public final void setRegistered() {
        registration.setValue(true);
    }

    /**
     * Read then clear: emits the saved user id and clears it from the store on the io thread, only
     * after a successful read. An error or null read leaves the id stored.
     */
    public final Single<String> clearDeeplinkSingle() {
        Function0 getter = new ClearDeeplinkIdRef(store);
        Single<String> single = Single.fromCallable(() -> loadDeeplinkId$lambda$1(getter));

        class ClearDeeplinkAction extends Lambda implements Function1 {
            ClearDeeplinkAction() {
                super(1);
            }

            public final void clear(String id) {
                AppDeeplinkHandler.getStore(AppDeeplinkHandler.this).clearUserId();
            }

            @Override
            public Object invoke(Object id) {
                clear((String) id);
                return Unit.INSTANCE;
            }
        }
        Function1 clearHandler = new ClearDeeplinkAction();

        Single<String> withClear = single.doOnSuccess(id -> clearDeeplinkId$lambda$2(clearHandler, id))
                .subscribeOn(Schedulers.io());
        Intrinsics.checkNotNullExpressionValue(withClear, "subscribeOn(...)");
        return withClear;
    }

    /**
     * Same read then clear for the map id, but the value is held 1000 ms first; delay moves to the
     * computation scheduler by default, so clearMapId and later steps run there, and a dispose
     * within that second leaves the map id stored.
     */
    public final Single<String> clearDeeplinkMapSingle() {
        Function0 getter = new DeeplinkMapIdRef(store);
        Single<String> single = Single.fromCallable(() -> loadDeeplinkMapId$lambda$4(getter))
                .delay(1000L, TimeUnit.MILLISECONDS);

        class ClearDeeplinkMapAction extends Lambda implements Function1 {
            ClearDeeplinkMapAction() {
                super(1);
            }

            public final void clear(String id) {
                AppDeeplinkHandler.getStore(AppDeeplinkHandler.this).clearMapId();
            }

            @Override
            public Object invoke(Object id) {
                clear((String) id);
                return Unit.INSTANCE;
            }
        }
        Function1 clearHandler = new ClearDeeplinkMapAction();

        Single<String> withClear = single.doOnSuccess(id -> clearDeeplinkMapId$lambda$3(clearHandler, id))
                .subscribeOn(Schedulers.io());
        Intrinsics.checkNotNullExpressionValue(withClear, "subscribeOn(...)");
        return withClear;
    }

    /**
     * Emits the promo code read with getPromoCode; with shouldClear true, clearPromoCode runs
     * after a successful read, while false leaves it stored.
     */
    public final Single<String> loadDeeplinkParamsSingle(boolean shouldClear) {
        Function0 getter = new DeeplinkParamsRef(store);
        Single<String> single = Single.fromCallable(() -> loadDeeplinkParams$lambda$5(getter));

        Function1 clearAfterRead = new ClearParamsOnSuccess(shouldClear, this);

        Single<String> withClear = single.doOnSuccess(id -> loadDeeplinkParams$lambda$6(clearAfterRead, id))
                .subscribeOn(Schedulers.io());
        Intrinsics.checkNotNullExpressionValue(withClear, "subscribeOn(...)");
        return withClear;
    }

    /**
     * Reads the campaign through loadPromoCode on the io thread; saveCampaign is the writer in
     * this class.
     */
    public final Single<CompanyData> getCompanyDataSingle() {
        Function0 getter = new CompanyDataRef(store);
        Single<CompanyData> single = Single.fromCallable(() -> getCompanyData$lambda$7(getter))
                .subscribeOn(Schedulers.io());
        Intrinsics.checkNotNullExpressionValue(single, "subscribeOn(...)");
        return single;
    }

    /**
     * Flow form of loadDeeplinkParamsSingle: the one-value Single becomes a Flowable, then a Flow
     * emitting the promo code once, with the same optional clear. Each collect subscribes again,
     * so it reads and may clear again.
     */
    public final Flow<String> getDeeplinkParamsFlowable(boolean shouldClear) {
        Function0 getter = new DeeplinkParamsTextRef(store);
        Single<String> single = Single.fromCallable(() -> getDeeplinkParamsFlowable$lambda$8(getter));

        Function1 clearAfterRead = new ClearParamsOnSuccessFlow(shouldClear, this);

        Flowable<String> withClear = single.doOnSuccess(id -> getDeeplinkParamsFlowable$lambda$9(clearAfterRead, id))
                .subscribeOn(Schedulers.io())
                .toFlowable();
        Intrinsics.checkNotNullExpressionValue(withClear, "toFlowable(...)");
        return ReactiveFlowKt.asFlow(withClear);
    }

    /**
     * Called by trackPromoLink for each tracked link; getCompanyDataSingle reads the stored value.
     */
    public final void saveCampaign(CompanyData data) {
        Intrinsics.checkNotNullParameter(data, "promoCode");
        store.savePromoCode(data);
    }

    /**
     * Puts the vending id in the store's user id slot, which getDeeplinkIdSingle and
     * clearDeeplinkSingle read.
     */
    public final void saveDeeplinkId(String id) {
        store.setUserId(id);
    }

    /**
     * Written for every vending map link; clearDeeplinkMapSingle reads and then clears it.
     */
    public final void saveDeeplinkMapId(String id) {
        store.setMapId(id);
    }
}

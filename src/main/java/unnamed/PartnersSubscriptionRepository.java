/*
 * Loads the current user's partner subscription and chooses which subscription notification to
 * show. loadCurrentSubscriptions is the main path. Guests get an empty list. For other users a
 * response comes from the cache or the network, and network results are saved to
 * activeSubscriptionCache. Responses without an id are dropped, and the rest become a one-element
 * list that is stored in subscriptionManager when it is non-empty. getNotification takes the first
 * entry of that list, and buildNotification picks a SubscriptionType from it and from the shown
 * flags in subscriptionManager. fetchUsersSubscriptions returns every subscription that has an id,
 * straight from the API and without caching.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.sytetor.android.R;
import ru.sytetor.android.network.api.PartnersSubscriptionApiService;
import ru.sytetor.android.network.response.subscriptions.partners.ActivePartnersSubscriptions;
import ru.sytetor.android.network.response.subscriptions.partners.CurrentUsersPartnersSubscription;
import ru.sytetor.android.network.response.subscriptions.partners.PartnersSubscription;
import ru.sytetor.android.presentation.subscription.partners.modal.DataNotification;

/**
 * Repository for partner subscriptions. When tokenManager.f() is true, loadCurrentSubscriptions
 * and fetchUsersSubscriptions return Single.just(CollectionsKt.emptyList()) at once and never call the API.
 */
public final class PartnersSubscriptionRepository {
    /**
     * Answers the shown and deactivated checks in buildNotification, and receives each non-empty
     * list from loadCurrentSubscriptions.
     */
    private final PartnersSubscriptionStore subscriptionManager;
    private final PartnersSubscriptionApiService subscriptionApi;
    private final CurrentPartnersSubscriptionMapper currentSubscriptionMapper;
    private final PartnerSubscriptionMapper subscriptionMapper;
    private final RemoteConfigManager remoteManager;
    private final TokenManager tokenManager;
    private final ResourceProvider resourcesManager;
    /**
     * Only fetchSubscription(true) reads it; each successful network fetch of the current
     * subscription writes to it.
     */
    private final ActivePartnersSubscriptionCache activeSubscriptionCache;

    /**
     * All eight dependencies are required; each checkNotNullParameter throws on null before any
     * field is set.
     */
    public PartnersSubscriptionRepository(PartnersSubscriptionStore partnersSubscriptionManager, PartnersSubscriptionApiService partnersSubscriptionApi, CurrentPartnersSubscriptionMapper currentPartnersSubscriptionMapper, PartnerSubscriptionMapper partnersSubscriptionMapper, RemoteConfigManager remoteManager, TokenManager tokenManager, ResourceProvider resourcesManager, ActivePartnersSubscriptionCache activePartnersSubscriptionCache) {
        Intrinsics.checkNotNullParameter(partnersSubscriptionManager, "partnersSubscriptionManager");
        Intrinsics.checkNotNullParameter(partnersSubscriptionApi, "partnersSubscriptionApi");
        Intrinsics.checkNotNullParameter(currentPartnersSubscriptionMapper, "currentPartnersSubscriptionMapper");
        Intrinsics.checkNotNullParameter(partnersSubscriptionMapper, "partnersSubscriptionMapper");
        Intrinsics.checkNotNullParameter(remoteManager, "remoteManager");
        Intrinsics.checkNotNullParameter(tokenManager, "tokenManager");
        Intrinsics.checkNotNullParameter(resourcesManager, "resourcesManager");
        Intrinsics.checkNotNullParameter(activePartnersSubscriptionCache, "activePartnersSubscriptionCache");
        this.subscriptionManager = partnersSubscriptionManager;
        this.subscriptionApi = partnersSubscriptionApi;
        this.currentSubscriptionMapper = currentPartnersSubscriptionMapper;
        this.subscriptionMapper = partnersSubscriptionMapper;
        this.remoteManager = remoteManager;
        this.tokenManager = tokenManager;
        this.resourcesManager = resourcesManager;
        this.activeSubscriptionCache = activePartnersSubscriptionCache;
    }

    /**
     * Wraps the API request so each successful response is saved in the cache before downstream
     * operators see it. A failed request skips the save, and its error passes through.
     */
    private final Single<CurrentUsersPartnersSubscription> fetchCurrentSubscription() {
        Single single = this.subscriptionApi.requestCurrentSubscription();
        final class SubscriptionSaver extends Lambda implements Function1 {
            SubscriptionSaver() {
                super(1);
            }

            public final void save(CurrentUsersPartnersSubscription subscription) {
                ActivePartnersSubscriptionCache cache = PartnersSubscriptionRepository.getActiveSubscriptionCache(PartnersSubscriptionRepository.this);
                Intrinsics.checkNotNull(subscription);
                cache.save(subscription);
            }

            @Override
            public Object invoke(Object o) {
                save((CurrentUsersPartnersSubscription) o);
                return Unit.INSTANCE;
            }
        }

        SubscriptionSaver function = new SubscriptionSaver();
        // doOnSuccess runs the saver as a side effect and forwards the same value unchanged.
        Single single2 = single.doOnSuccess(
                value -> consumeWithFunction(function, value)
        );
        Intrinsics.checkNotNullExpressionValue(single2, "doOnSuccess(...)");
        return single2;
    }

    // Passes an Rx callback value on to a Kotlin function
    private static void consumeWithFunction(Function1 function, Object value) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(value);
    }

    // Passes an Rx callback value on to a Kotlin function
    private static Unit mapToUnit(Function1 function, Object value) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        Intrinsics.checkNotNullParameter(value, "value");
        return (Unit) function.invoke(value);
    }

    /**
     * Static route into the private buildNotification for the local NotificationMapper class. The
     * getters below give the other local classes access to private fields in the same way.
     */
    public static final DataNotification notificationFor(PartnersSubscriptionRepository repository, PartnerSubscription subscription) {
        return repository.buildNotification(subscription);
    }

    public static final ActivePartnersSubscriptionCache getActiveSubscriptionCache(PartnersSubscriptionRepository repository) {
        return repository.activeSubscriptionCache;
    }

    public static final CurrentPartnersSubscriptionMapper getCurrentSubscriptionMapper(PartnersSubscriptionRepository repository) {
        return repository.currentSubscriptionMapper;
    }

    public static final PartnersSubscriptionStore getSubscriptionManager(PartnersSubscriptionRepository repository) {
        return repository.subscriptionManager;
    }

    public static final PartnerSubscriptionMapper getSubscriptionMapper(PartnersSubscriptionRepository repository) {
        return repository.subscriptionMapper;
    }

    // Default-argument bridge: bit 0 of the mask selects refresh = false
    public static Single loadCurrentSubscriptions$default(PartnersSubscriptionRepository repository, boolean refresh, int mask, Object marker) {
        return repository.loadCurrentSubscriptions((mask & 1) != 0 ? false : refresh);
    }

    /**
     * Emits exactly one Unit. When partner subscriptions are enabled remotely and the user is not
     * a guest, it first loads from the network with refresh false, which also updates the cache
     * and the store, and then drops the list. In that case a load error reaches the subscriber
     * instead of the Unit. Otherwise the Unit is emitted at once with no request.
     */
    public final Observable<Unit> acknowledgeEndOfLife() {
        Observable observable = this.remoteManager.isPartnersSubscriptionEnabled() && !this.tokenManager.isGuest()
                ? loadCurrentSubscriptions(false).map(
                consumer -> PartnersSubscriptionRepository.mapToUnit(EmptyListConsumer.INSTANCE, consumer)
        ).toObservable()
                : Observable.just(Unit.INSTANCE);
        Intrinsics.checkNotNull(observable);
        return observable;
    }

    /**
     * The checks run in order and the first match wins. An active subscription with rents left
     * gives WELCOME, an active one with pool 0 gives END_OF_RENTS, and an inactive one gives
     * END_OF_LIFETIME. Each applies only if the store reports that notice not yet shown for that
     * id and expiredAt. Anything else, such as an already shown notice or a negative pool, gives
     * NONE.
     */
    private final DataNotification buildNotification(PartnerSubscription subscription) {
        // A null subscription comes from an empty list. It yields the expired title and subtitle
        // with a null id and empty name and logo, but only when shouldShowDeactivated is true;
        // otherwise it yields NONE.
        if (subscription == null) {
            // Kotlin default-arguments constructor; the mask marks the defaulted parameters
            return this.subscriptionManager.shouldShowDeactivated()
                    ? new DataNotification(null, "", "", this.resourcesManager.getString(R.string.partner_subscription_expired_title), this.resourcesManager.getString(R.string.partner_subscription_expired_subtitle), "", SubscriptionType.NOTIFICATION_END_OF_LIFETIME)
                    : noNotification();
        }

        if (subscription.isActive() && subscription.getPool() > 0 && !this.subscriptionManager.isWelcomeShown(subscription.getId(), subscription.getExpiredAt())) {
            int id = subscription.getId();
            String expiredAt = subscription.getExpiredAt();
            String nameSubscription = subscription.getPartner();
            // The plural form is chosen by pool, and the string is formatted with pool first and
            // then the partner name. For example, a pool of 3 uses the plural rule for 3, with 3
            // as the first argument.
            String title = this.resourcesManager.context().getResources().getQuantityString(R.plurals.partner_subscription_welcome_rents, subscription.getPool(), subscription.getPool(), subscription.getPartner());
            String logoUrl = subscription.getLogoUrl();
            return new DataNotification(Integer.valueOf(id), expiredAt, nameSubscription, title, "", logoUrl, SubscriptionType.WELCOME);
        }

        // A pool of exactly 0 means no rents remain; a negative pool matches none of the branches.
        if (subscription.isActive() && subscription.getPool() == 0 && !this.subscriptionManager.isEndOfRentsShown(subscription.getId(), subscription.getExpiredAt())) {
            int id = subscription.getId();
            String expiredAt = subscription.getExpiredAt();
            String nameSubscription = subscription.getPartner();
            String title = this.resourcesManager.getString(R.string.partner_subscription_rents_over_title);
            String logoUrl = subscription.getLogoUrl();
            String subtitle = this.resourcesManager.getString(R.string.partner_subscription_rents_over_subtitle);
            return new DataNotification(Integer.valueOf(id), expiredAt, nameSubscription, title, subtitle, logoUrl, SubscriptionType.NOTIFICATION_END_OF_RENTS);
        }

        if (!subscription.isActive() && !this.subscriptionManager.isEndOfLifetimeShown(subscription.getId(), subscription.getExpiredAt())) {
            int id = subscription.getId();
            String expiredAt = subscription.getExpiredAt();
            String nameSubscription = subscription.getPartner();
            String title = this.resourcesManager.getString(R.string.partner_subscription_expired_title);
            String logoUrl = subscription.getLogoUrl();
            String subtitle = this.resourcesManager.getString(R.string.partner_subscription_expired_subtitle);
            return new DataNotification(Integer.valueOf(id), expiredAt, nameSubscription, title, subtitle, logoUrl, SubscriptionType.NOTIFICATION_END_OF_LIFETIME);
        }

        return noNotification();
    }

    /**
     * The empty notification: null id, empty strings and type NONE.
     */
    private final DataNotification noNotification() {
        return new DataNotification(null, "", "", "", "", "", SubscriptionType.NONE);
    }

    /**
     * An empty list reaches buildNotification through CollectionsKt.firstOrNull. A load error fails this Single rather
     * than producing a notification.
     */
    public final Single<DataNotification> getNotification() {
        // refresh false always sends the request to the network instead of reading the cache.
        Single singleOrError = loadCurrentSubscriptions(false);
        final class NotificationMapper extends Lambda implements Function1 {
            NotificationMapper() {
                super(1);
            }

            public final DataNotification invoke(List<PartnerSubscription> currentSubscriptions) {
                Intrinsics.checkNotNullParameter(currentSubscriptions, "currentSubscriptions");
                // firstOrNull turns an empty list into null, which buildNotification treats as no
                // subscription; only the first entry is ever considered.
                return notificationFor(
                        PartnersSubscriptionRepository.this,
                        CollectionsKt.firstOrNull(currentSubscriptions)
                );
            }

            @Override
            public Object invoke(Object o) {
                return invoke((List) o);
            }
        }

        NotificationMapper mapper = new NotificationMapper();
        Single single = singleOrError.map(
                value -> PartnersSubscriptionRepository.mapToNotification(mapper, value)
        );
        Intrinsics.checkNotNullExpressionValue(single, "map(...)");
        return single;
    }

    /**
     * refresh true serves the cached subscription when the cache holds one, and only then falls
     * back to the network. refresh false always requests from the network. A failing request fails
     * the returned Single.
     */
    public final Single<List<PartnerSubscription>> loadCurrentSubscriptions(boolean refresh) {
        if (this.tokenManager.isGuest()) {
            Single single = Single.just(CollectionsKt.emptyList());
            Intrinsics.checkNotNull(single);
            return single;
        } else {
            Single single = fetchSubscription(refresh);
            SubscriptionIdPredicate predicate = SubscriptionIdPredicate.INSTANCE;
            // Filtering turns the Single into a Maybe that completes empty when the response has
            // no id, so the mapper below only sees responses that have an id.
            Maybe maybe = single.filter(
                    value -> PartnersSubscriptionRepository.testPredicate(predicate, value)
            );
            final class CurrentSubscriptionMapper extends Lambda implements Function1 {
                CurrentSubscriptionMapper() {
                    super(1);
                }

                public final PartnerSubscription invoke(CurrentUsersPartnersSubscription it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    return PartnersSubscriptionRepository.getCurrentSubscriptionMapper(PartnersSubscriptionRepository.this).map(it);
                }

                @Override
                public Object invoke(Object o) {
                    return invoke((CurrentUsersPartnersSubscription) o);
                }
            }

            CurrentSubscriptionMapper currentSubscriptionMapper = new CurrentSubscriptionMapper();
            Maybe maybe2 = maybe.map(
                    value -> PartnersSubscriptionRepository.mapToCurrentSubscription(currentSubscriptionMapper, value)
            );
            // Each mapped subscription becomes a one-element list, so the result never has more
            // than one entry.
            SingleItemListMapper singleItemListMapper = SingleItemListMapper.INSTANCE;
            // An empty Maybe falls back to the same Single.just(CollectionsKt.emptyList()) value as the early return.
            Single singleOrError = maybe2.map(
                    value -> PartnersSubscriptionRepository.flatMapToList(singleItemListMapper, value)
            ).switchIfEmpty(Single.just(CollectionsKt.emptyList()));
            final class SubscriptionListSaver extends Lambda implements Function1 {
                SubscriptionListSaver() {
                    super(1);
                }

                public final void save(List<PartnerSubscription> list) {
                    Intrinsics.checkNotNull(list);
                    // An empty result, which comes from a response without an id, is not written,
                    // so the store keeps its earlier list.
                    if (!list.isEmpty()) {
                        PartnersSubscriptionRepository.getSubscriptionManager(PartnersSubscriptionRepository.this).updateActiveSubscriptions(list);
                    }
                }

                @Override
                public Object invoke(Object o) {
                    save((List) o);
                    return Unit.INSTANCE;
                }
            }

            SubscriptionListSaver saver = new SubscriptionListSaver();
            Single single2 = singleOrError.doOnSuccess(
                    value -> consumeList(saver, value)
            );
            Intrinsics.checkNotNull(single2);
            return single2;
        }
    }

    /**
     * Guests get an empty list with no request. For other users, the subscriptions come from the
     * API, entries with a null id are dropped, and the result is neither cached nor stored.
     */
    public final Single<List<PartnerSubscription>> fetchUsersSubscriptions() {
        Single single;
        if (this.tokenManager.isGuest()) {
            Single single2 = Single.just(CollectionsKt.emptyList());
            Intrinsics.checkNotNull(single2);
            return single2;
        } else {
            Single single3 = this.subscriptionApi.requestUsersSubscriptions();
            final class ActiveSubscriptionMapper extends Lambda implements Function1 {
                ActiveSubscriptionMapper() {
                    super(1);
                }

                public final List<PartnerSubscription> invoke(ActivePartnersSubscriptions activePartnersSubscriptions) {
                    Intrinsics.checkNotNullParameter(activePartnersSubscriptions, "activePartnersSubscriptions");
                    Iterable list = activePartnersSubscriptions.getSubscriptions();
                    Collection destination = new ArrayList();
                    for (Object o : list) {
                        // Example: three entries with ids 4, null and 7 yield a two-element list
                        // for 4 and 7, in response order.
                        if (((PartnersSubscription) o).getId() != null) {
                            destination.add(o);
                        }
                    }

                    Iterable<PartnersSubscription> withIds = (List) destination;
                    // For a List, collectionSizeOrDefault returns its size, so the second list is
                    // sized exactly for the mapped entries.
                    destination = (Collection) (new ArrayList(CollectionsKt.collectionSizeOrDefault(withIds, 10)));

                    for (PartnersSubscription item : withIds) {
                        destination.add(getSubscriptionMapper(PartnersSubscriptionRepository.this).map(item));
                    }

                    return (List) destination;
                }

                @Override
                public Object invoke(Object o) {
                    return invoke((ActivePartnersSubscriptions) o);
                }
            }

            ActiveSubscriptionMapper mapper = new ActiveSubscriptionMapper();
            single = single3.map(value -> mapList(mapper, value));
            Intrinsics.checkNotNull(single);
            return single;
        }
    }

    /**
     * With refresh true, a cache hit returns without calling the API. An empty cache falls through
     * to fetchCurrentSubscription, which caches whatever it fetches.
     */
    private final Single<CurrentUsersPartnersSubscription> fetchSubscription(boolean refresh) {
        Single request;
        if (refresh) {
            Maybe preloadedMaybe = this.activeSubscriptionCache.get();
            request = preloadedMaybe.switchIfEmpty(this.fetchCurrentSubscription());
            Intrinsics.checkNotNull(request);
        } else {
            Single requestCurrentSubscription = this.fetchCurrentSubscription();
            request = requestCurrentSubscription;
        }
        return request;
    }

    // Passes an Rx callback value on to a Kotlin function
    private static List mapList(Function1 function, Object value) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        Intrinsics.checkNotNullParameter(value, "value");
        return (List) function.invoke(value);
    }

    // Passes an Rx callback value on to a Kotlin function
    private static void consumeList(Function1 function, Object value) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(value);
    }

    // Passes an Rx callback value on to a Kotlin function
    private static List flatMapToList(Function1 function, Object value) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        Intrinsics.checkNotNullParameter(value, "value");
        return (List) function.invoke(value);
    }

    // Passes an Rx callback value on to a Kotlin function
    private static PartnerSubscription mapToCurrentSubscription(Function1 function, Object value) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        Intrinsics.checkNotNullParameter(value, "value");
        return (PartnerSubscription) function.invoke(value);
    }

    // Passes an Rx callback value on to a Kotlin function
    private static boolean testPredicate(Function1 function, Object value) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        Intrinsics.checkNotNullParameter(value, "value");
        return (Boolean) function.invoke(value);
    }

    // Passes an Rx callback value on to a Kotlin function
    private static DataNotification mapToNotification(Function1 function, Object value) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        Intrinsics.checkNotNullParameter(value, "value");
        return (DataNotification) function.invoke(value);
    }
}

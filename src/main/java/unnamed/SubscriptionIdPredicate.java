package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import ru.sytetor.android.network.response.subscriptions.partners.CurrentUsersPartnersSubscription;

/**
 * Admits a current subscription only when its id is non-null. A null id would make the mapping in
 * loadCurrentSubscriptions skip the value.
 */
final class SubscriptionIdPredicate extends Lambda implements Function1 {
    public static final SubscriptionIdPredicate INSTANCE = new SubscriptionIdPredicate();

    SubscriptionIdPredicate() {
        super(1);
    }

    public final Boolean invoke(CurrentUsersPartnersSubscription it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return it.getId() != null;
    }

    @Override
    public Object invoke(Object o) {
        return invoke((CurrentUsersPartnersSubscription) o);
    }
}

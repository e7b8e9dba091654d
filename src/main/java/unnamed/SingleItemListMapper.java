package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.CollectionsKt;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Wraps one mapped subscription in a list, matching the list-typed result of
 * loadCurrentSubscriptions.
 */
final class SingleItemListMapper extends Lambda implements Function1 {
    public static final SingleItemListMapper INSTANCE = new SingleItemListMapper();

    SingleItemListMapper() {
        super(1);
    }

    public final List<PartnerSubscription> invoke(PartnerSubscription it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return CollectionsKt.listOf(it);
    }

    @Override
    public Object invoke(Object o) {
        return invoke((PartnerSubscription) o);
    }
}

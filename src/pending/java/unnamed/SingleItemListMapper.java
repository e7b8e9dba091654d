package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Wraps one mapped subscription in a list, matching the list-typed result of
 * loadCurrentSubscriptions.
 */
final class SingleItemListMapper extends f83 implements Function1 {
    public static final SingleItemListMapper INSTANCE = new SingleItemListMapper();

    SingleItemListMapper() {
        super(1);
    }

    public final List<PartnerSubscription> invoke(PartnerSubscription it) {
        qx2.f(it, "it");
        return zh0.e(it);
    }

    @Override
    public Object invoke(Object o) {
        return invoke((PartnerSubscription) o);
    }
}

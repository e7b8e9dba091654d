/*
 * Converts a network partner subscription response into a PartnerSubscription, copying its fields
 * in constructor order.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import ru.sytetor.android.network.response.subscriptions.partners.PartnersSubscription;

public final class PartnerSubscriptionMapper {

    public PartnerSubscription map(PartnersSubscription input) {
        Intrinsics.checkNotNullParameter(input, "input");
        // A null id becomes 0, a null color or logo URL becomes an empty string, and the sixth
        // argument is always true.
        return new PartnerSubscription(
                input.getId() != null ? input.getId() : 0,
                input.getStartedAt(),
                input.getExpiresAt(),
                input.getTotal(),
                input.getPool(),
                true,
                input.getColor() != null ? input.getColor() : "",
                input.getLogoUrl() != null ? input.getLogoUrl() : "",
                input.getPartner());
    }
}

/*
 * Value holder that pairs two PartnerSubscription lists, one for active and one for other
 * subscriptions, with equals, hashCode and toString built from both. Both lists must be non-null
 * at construction and are stored by reference. Equality therefore reflects the lists' contents at
 * the moment of comparison.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;

public final class PartnersSubscriptionData {
    private final List<PartnerSubscription> activeSubscription;
    private final List<PartnerSubscription> otherSubscriptions;

    public PartnersSubscriptionData(List<PartnerSubscription> activeSubscription, List<PartnerSubscription> otherSubscriptions) {
        Intrinsics.checkNotNullParameter(activeSubscription, "activeSubscription");
        Intrinsics.checkNotNullParameter(otherSubscriptions, "otherSubscriptions");
        this.activeSubscription = activeSubscription;
        this.otherSubscriptions = otherSubscriptions;
    }

    public final List<PartnerSubscription> getActiveSubscription() {
        return this.activeSubscription;
    }

    public final List<PartnerSubscription> getOtherSubscriptions() {
        return this.otherSubscriptions;
    }

    /**
     * Equal only when active matches active and other matches other; the same lists in swapped
     * roles are not equal.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PartnersSubscriptionData)) {
            return false;
        }
        PartnersSubscriptionData partnersSubscriptionData = (PartnersSubscriptionData) other;
        if (!Intrinsics.areEqual(this.activeSubscription, partnersSubscriptionData.activeSubscription)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.otherSubscriptions, partnersSubscriptionData.otherSubscriptions)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Standard 31-multiplier combination, so swapping the two lists generally changes the
        // hash.
        return (this.activeSubscription.hashCode() * 31) + this.otherSubscriptions.hashCode();
    }

    public String toString() {
        List list = this.activeSubscription;
        List list2 = this.otherSubscriptions;
        return "PartnersSubscriptionData(activeSubscription=" + list + ", otherSubscriptions=" + list2 + ")";
    }
}

/*
 * Immutable snapshot of one subscription's display data: activity and renewal flags, two button
 * actions, date strings, day counts, currency, item limits, a discount and a promo code. The
 * constructor checks that six reference arguments are non-null and then stores every argument as
 * given, and each getter returns its field unchanged. No value is derived from another, so
 * hasTrial and trialDays, or minItems and maxItems, are kept exactly as passed even if they
 * disagree.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionDetailsState {
    private final boolean isActive;
    private final SubscriptionButtonAction firstButton;
    private final SubscriptionButtonAction secondButton;
    private final String dateOfNextPriceChange;
    private final String nextPaymentDate;
    private final int remainingDays;
    private final String currency;
    private final int trialDays;
    private final boolean autoRenew;
    private final String endPeriodDetailed;
    private final boolean hasTrial;
    private final int minItems;
    private final int maxItems;
    private final float discount;
    private final String promoCode;

    public SubscriptionDetailsState(boolean isActive, SubscriptionButtonAction firstButton, SubscriptionButtonAction secondButton, String dateOfNextPriceChange, String nextPaymentDate, int remainingDays, String currency, int trialDays, boolean autoRenew, String endPeriodDetailed, boolean hasTrial, int minItems, int maxItems, float discount, String promoCode) {
        // Kotlin's Intrinsics check throws at once, naming the parameter, when any of these six
        // arguments is null, so their getters never return null.
        Intrinsics.checkNotNullParameter(firstButton, "firstButton");
        Intrinsics.checkNotNullParameter(secondButton, "secondButton");
        Intrinsics.checkNotNullParameter(dateOfNextPriceChange, "dateOfNextPriceChange");
        Intrinsics.checkNotNullParameter(nextPaymentDate, "nextPaymentDate");
        Intrinsics.checkNotNullParameter(currency, "currency");
        Intrinsics.checkNotNullParameter(endPeriodDetailed, "endPeriodDetailed");

        this.isActive = isActive;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.dateOfNextPriceChange = dateOfNextPriceChange;
        this.nextPaymentDate = nextPaymentDate;
        this.remainingDays = remainingDays;
        this.currency = currency;
        this.trialDays = trialDays;
        this.autoRenew = autoRenew;
        this.endPeriodDetailed = endPeriodDetailed;
        this.hasTrial = hasTrial;
        // minItems, maxItems and discount are stored without any range or ordering check.
        this.minItems = minItems;
        this.maxItems = maxItems;
        this.discount = discount;
        // promoCode is the only reference argument that is not null-checked, so getPromoCode may
        // return null.
        this.promoCode = promoCode;
    }

    public final int getRemainingDays() {
        return remainingDays;
    }

    public final String getCurrency() {
        return currency;
    }

    public final String getDateOfNextPriceChange() {
        return dateOfNextPriceChange;
    }

    public final String getEndPeriodDetailed() {
        return endPeriodDetailed;
    }

    public final SubscriptionButtonAction getFirstButton() {
        return firstButton;
    }

    public final boolean isActive() {
        return isActive;
    }

    public final String getNextPaymentDate() {
        return nextPaymentDate;
    }

    public final float getDiscount() {
        return discount;
    }

    public final int getMaxItems() {
        return maxItems;
    }

    public final int getMinItems() {
        return minItems;
    }

    public final int getTrialDays() {
        return trialDays;
    }

    public final SubscriptionButtonAction getSecondButton() {
        return secondButton;
    }

    public final String getPromoCode() {
        return promoCode;
    }

    public final boolean isAutoRenew() {
        return autoRenew;
    }

    public final boolean hasTrial() {
        return hasTrial;
    }
}

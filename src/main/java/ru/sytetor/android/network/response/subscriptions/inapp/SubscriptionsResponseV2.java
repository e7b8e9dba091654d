/*
 * Immutable holder of one subscription record, bound field by field to JSON keys through Gson
 * SerializedName annotations. Values are set once in the constructor and read back through
 * getters; nothing is computed.
 */
package ru.sytetor.android.network.response.subscriptions.inapp;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionsResponseV2 {

    /**
     * The key gives the unit as weeks; the value is a plain int with no range check, so 0 or a
     * negative value passes through as is.
     */
    @SerializedName("bonus_duration_in_weeks")
    private final int bonusDurationInWeeks;

    @SerializedName("custom_days_count")
    private final int customDaysCount;

    @SerializedName("id")
    private final String id;

    @SerializedName("is_discount_available")
    private final boolean isDiscountAvailable;

    @SerializedName("orders_cap")
    private final int ordersCap;

    @SerializedName("subscription_button_desc")
    private final String subscriptionButtonDesc;

    @SerializedName("subscription_button_title")
    private final String subscriptionButtonTitle;

    /**
     * JSON key and field name differ here: the by_subscription_button keys fill the
     * takeWithSubscription fields and the by_tariff_button keys fill takeWithoutSubscription, so
     * renaming a field must keep its annotation.
     */
    @SerializedName("confirm_vending_screen_by_subscription_button_desc")
    private final String takeWithSubscriptionDesc;

    @SerializedName("confirm_vending_screen_by_subscription_button_title")
    private final String takeWithSubscriptionTitle;

    @SerializedName("confirm_vending_screen_by_tariff_button_desc")
    private final String takeWithoutSubscriptionDesc;

    @SerializedName("confirm_vending_screen_by_tariff_button_title")
    private final String takeWithoutSubscriptionTitle;

    /**
     * Filled from url_how_it_works, not from a key named url.
     */
    @SerializedName("url_how_it_works")
    private final String url;

    /**
     * Parameter order differs from field order, so positional callers must follow this list:
     * customDaysCount, id, ordersCap, url, the two button strings, the discount flag, the bonus
     * weeks, then the four confirm-screen strings.
     */
    public SubscriptionsResponseV2(int customDaysCount, String id, int ordersCap, String url,
                                   String subscriptionButtonTitle, String subscriptionButtonDesc,
                                   boolean isDiscountAvailable, int bonusDurationInWeeks,
                                   String takeWithSubscriptionTitle,
                                   String takeWithSubscriptionDesc,
                                   String takeWithoutSubscriptionTitle,
                                   String takeWithoutSubscriptionDesc) {
        // Only id, url and the two subscription button strings are checked; a null among them
        // throws NullPointerException naming the parameter, while the four take strings may stay
        // null. When Gson builds the object without calling this constructor, these checks do not
        // run.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(subscriptionButtonTitle, "subscriptionButtonTitle");
        Intrinsics.checkNotNullParameter(subscriptionButtonDesc, "subscriptionButtonDesc");
        this.customDaysCount = customDaysCount;
        this.id = id;
        this.ordersCap = ordersCap;
        this.url = url;
        this.subscriptionButtonTitle = subscriptionButtonTitle;
        this.subscriptionButtonDesc = subscriptionButtonDesc;
        this.isDiscountAvailable = isDiscountAvailable;
        this.bonusDurationInWeeks = bonusDurationInWeeks;
        this.takeWithSubscriptionTitle = takeWithSubscriptionTitle;
        this.takeWithSubscriptionDesc = takeWithSubscriptionDesc;
        this.takeWithoutSubscriptionTitle = takeWithoutSubscriptionTitle;
        this.takeWithoutSubscriptionDesc = takeWithoutSubscriptionDesc;
    }

    public final int getBonusDurationInWeeks() {
        return this.bonusDurationInWeeks;
    }

    public final int getCustomDaysCount() {
        return this.customDaysCount;
    }

    public final String getId() {
        return this.id;
    }

    public final int getOrdersCap() {
        return this.ordersCap;
    }

    public final String getSubscriptionButtonDesc() {
        return this.subscriptionButtonDesc;
    }

    public final String getSubscriptionButtonTitle() {
        return this.subscriptionButtonTitle;
    }

    public final String getTakeWithSubscriptionDesc() {
        return this.takeWithSubscriptionDesc;
    }

    public final String getTakeWithSubscriptionTitle() {
        return this.takeWithSubscriptionTitle;
    }

    public final String getTakeWithoutSubscriptionDesc() {
        return this.takeWithoutSubscriptionDesc;
    }

    public final String getTakeWithoutSubscriptionTitle() {
        return this.takeWithoutSubscriptionTitle;
    }

    public final String getUrl() {
        return this.url;
    }

    /**
     * Named isDiscountAvailable rather than getIsDiscountAvailable, so bean-style lookups find it
     * under the is prefix.
     */
    public final boolean isDiscountAvailable() {
        return this.isDiscountAvailable;
    }
}

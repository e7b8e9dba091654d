/*
 * Carries one subscription entry's texts for a screen: dates, card, title, prices, status, period
 * label and currency. Values go in once through the constructor and come out through getters. All
 * fields are final and there are no setters, so an instance keeps exactly what it was built with.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
/**
 * Immutable holder of subscription display fields. id is stored but has no getter here.
 */
public final class SubscriptionUiEntity {
    private final String id;
    private final String dateTitle;
    private final String datePeriod;
    private final String lastCard;
    private final String title;
    private final String priceHint;
    private final String status;
    private final String priceSubscription;
    private final String periodLabel;
    private final Currency2 currency;

    public final String getPriceHint() {
        return priceHint;
    }

    public final String getLastCard() {
        return lastCard;
    }

    public final String getDateTitle() {
        return dateTitle;
    }

    public final Currency2 getCurrency() {
        return currency;
    }

    public final String getPeriodLabel() {
        return periodLabel;
    }

    public final String getStatus() {
        return status;
    }

    public final String getDatePeriod() {
        return datePeriod;
    }

    public final String getPriceSubscription() {
        return priceSubscription;
    }

    public final String getTitle() {
        return title;
    }

    public SubscriptionUiEntity(String id, String dateTitle, String datePeriod, String lastCard,
                             String title, String priceHint, String status, String priceSubscription,
                             String periodLabel, Currency2 currency) {
        // priceHint, status and periodLabel are not checked and may be null, so their getters can
        // return null. Every other argument throws at construction when null.
        Intrinsics.checkNotNullParameter(id, "id");
        // Each check throws an exception whose message names the parameter. A null dateTitle
        // therefore fails here, before any field is assigned.
        Intrinsics.checkNotNullParameter(dateTitle, "dateTitle");
        Intrinsics.checkNotNullParameter(datePeriod, "datePeriod");
        Intrinsics.checkNotNullParameter(lastCard, "lastCard");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(priceSubscription, "priceSubscription");
        Intrinsics.checkNotNullParameter(currency, "currency");
        // Fields are assigned only after all seven checks pass, so a rejected argument never
        // leaves a partly filled object behind.
        this.id = id;
        this.dateTitle = dateTitle;
        this.datePeriod = datePeriod;
        this.lastCard = lastCard;
        this.title = title;
        this.priceHint = priceHint;
        this.status = status;
        this.priceSubscription = priceSubscription;
        this.periodLabel = periodLabel;
        this.currency = currency;
    }
}

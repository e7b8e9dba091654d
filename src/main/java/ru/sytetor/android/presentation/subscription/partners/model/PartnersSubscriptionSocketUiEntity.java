/*
 * Immutable parcelable value describing a partner subscription: the partner, expiry date and time
 * strings, and the counts of available and total chargers. The constructor sets all five fields,
 * and isAvailable and the getters read them. equals and hashCode compare every field and allow
 * nulls. writeToParcel and CREATOR move the fields across a Parcel in one fixed order that both
 * sides must share.
 */
package ru.sytetor.android.presentation.subscription.partners.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
public final class PartnersSubscriptionSocketUiEntity implements Parcelable {

    /**
     * Организация, которая предоставила услугу
     */
    private final String partner;
    /**
     * Дата окончания
     */
    private final String dateExpiredAt;
    /**
     * Время окончания
     */
    private final String timeExpiredAt;
    /**
     * Количество доступных к использованию пауэрбанков
     */
    private final int chargersAvailable;
    /**
     * Общее количество пауэрбанков
     */
    private final int chargersAll;

    public PartnersSubscriptionSocketUiEntity(
            String partner,
            String dateExpiredAt,
            String timeExpiredAt,
            int chargersAvailable,
            int chargersAll
    ) {
        this.partner = partner;
        this.dateExpiredAt = dateExpiredAt;
        this.timeExpiredAt = timeExpiredAt;
        this.chargersAvailable = chargersAvailable;
        this.chargersAll = chargersAll;
    }

    /**
     * True when a partner is set, or when both the expiry date and time are set; with a null
     * partner, a date set and a null time, the result is false. The charger counts play no part.
     */
    public boolean isAvailable() {
        return partner != null ||
                (dateExpiredAt != null && timeExpiredAt != null);
    }

    public int getChargersAll() {
        return chargersAll;
    }

    public int getChargersAvailable() {
        return chargersAvailable;
    }

    public String getDateExpiredAt() {
        return dateExpiredAt;
    }

    public String getPartner() {
        return partner;
    }

    /**
     * Zero because the parcel holds only strings and ints, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PartnersSubscriptionSocketUiEntity)) return false;
        PartnersSubscriptionSocketUiEntity that = (PartnersSubscriptionSocketUiEntity) other;
        if (!Intrinsics.areEqual(partner, that.partner)) return false;
        if (!Intrinsics.areEqual(dateExpiredAt, that.dateExpiredAt)) return false;
        if (!Intrinsics.areEqual(timeExpiredAt, that.timeExpiredAt)) return false;
        if (chargersAvailable != that.chargersAvailable) return false;
        if (chargersAll != that.chargersAll) return false;
        return true;
    }

    /**
     * Mixes the fields in the same order that equals compares them, using 31 as the multiplier and
     * 0 for a null string, so equal entities get equal hashes; an entity with all strings null and
     * both counts 0 hashes to 0.
     */
    @Override
    public int hashCode() {
        int result = partner == null ? 0 : partner.hashCode();
        result = 31 * result + (dateExpiredAt == null ? 0 : dateExpiredAt.hashCode());
        result = 31 * result + (timeExpiredAt == null ? 0 : timeExpiredAt.hashCode());
        result = 31 * result + Integer.hashCode(chargersAvailable);
        result = 31 * result + Integer.hashCode(chargersAll);
        return result;
    }

    @Override
    public String toString() {
        return "PartnersSubscriptionSocketUiEntity(partner=" + partner + ", dateExpiredAt=" + dateExpiredAt + ", timeExpiredAt=" + timeExpiredAt + ", chargersAvailable=" + chargersAvailable + ", chargersAll=" + chargersAll + ")";
    }

    /**
     * The order is partner, date, time, available, all, and createFromParcel reads in exactly this
     * order; reordering either side would mix up the fields.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(partner);
        out.writeString(dateExpiredAt);
        out.writeString(timeExpiredAt);
        out.writeInt(chargersAvailable);
        out.writeInt(chargersAll);
    }

    /**
     * Rebuilds an entity from a Parcel; Java evaluates the arguments left to right, which matches
     * the write order.
     */
    public static final Creator<PartnersSubscriptionSocketUiEntity> CREATOR = new Creator<PartnersSubscriptionSocketUiEntity>() {
        @Override
        public PartnersSubscriptionSocketUiEntity createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new PartnersSubscriptionSocketUiEntity(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readInt());
        }

        @Override
        public PartnersSubscriptionSocketUiEntity[] newArray(int size) {
            return new PartnersSubscriptionSocketUiEntity[size];
        }
    };

}

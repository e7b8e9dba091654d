/*
 * An immutable record of one phone confirmation step: the phone number, the current verification
 * type, an optional next type, a wait value and a first-send time string. It can be passed between
 * Android components as a Parcelable. writeToParcel and Creator.createFromParcel must use the same
 * field order: phone, type name, a presence flag followed by the next type's name, wait, then send
 * time. equals, hashCode and toString all cover the same five fields.
 */
package ru.sytetor.android.presentation.registration.confirmation;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import unnamed.VerificationType;

public final class ConfirmationData implements Parcelable {
    /**
     * Android finds this static field by name when it rebuilds instances from a Parcel.
     */
    public static final Parcelable.Creator<ConfirmationData> CREATOR = new Creator();
    private final String phoneNumber;
    private final VerificationType typeVerification;
    /**
     * This is the only reference field the constructor does not null-check. Null means there is no
     * next verification, and it is handled separately in hashCode and writeToParcel.
     */
    private final VerificationType nextVerification;
    private final long nextEventWait;
    private final String firstSendTime;

    public final long getNextEventWait() {
        return this.nextEventWait;
    }

    public final VerificationType getNextVerification() {
        return this.nextVerification;
    }

    public final String getPhoneNumber() {
        return this.phoneNumber;
    }

    public final VerificationType getTypeVerification() {
        return this.typeVerification;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof ConfirmationData) {
            ConfirmationData confirmationData = (ConfirmationData) object;
            // Enum fields are compared by identity. Intrinsics.areEqual handles the string fields,
            // including null.
            return Intrinsics.areEqual(this.phoneNumber, confirmationData.phoneNumber) && this.typeVerification == confirmationData.typeVerification && this.nextVerification == confirmationData.nextVerification && this.nextEventWait == confirmationData.nextEventWait && Intrinsics.areEqual(this.firstSendTime, confirmationData.firstSendTime);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Fields are folded in declaration order with multiplier 31: ((((phone*31 + type)*31 +
        // next)*31 + Long.hashCode(wait))*31 + sendTime). A null next contributes 0.
        int hashCode = (this.typeVerification.hashCode() + (this.phoneNumber.hashCode() * 31)) * 31;
        VerificationType next = this.nextVerification;
        return this.firstSendTime.hashCode() + ((Long.hashCode(this.nextEventWait) + ((hashCode + (next == null ? 0 : next.hashCode())) * 31)) * 31);
    }

    @Override
    public String toString() {
        String phone = this.phoneNumber;
        VerificationType type = this.typeVerification;
        VerificationType next = this.nextVerification;
        long wait = this.nextEventWait;
        String sendTime = this.firstSendTime;
        StringBuilder builder = new StringBuilder("ConfirmationData(phoneNumber=");
        builder.append(phone);
        builder.append(", typeVerification=");
        builder.append(type);
        builder.append(", nextVerification=");
        builder.append(next);
        builder.append(", nextEventWait=");
        builder.append(wait);
        builder.append(", firstSendTime=");
        builder.append(sendTime);
        builder.append(")");
        return builder.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.phoneNumber);
        // Enums are stored by name(), and createFromParcel restores them with valueOf. That call
        // throws IllegalArgumentException if the name no longer matches a constant.
        parcel.writeString(this.typeVerification.name());
        VerificationType next = this.nextVerification;
        // Writes 0 for a missing next type, or 1 followed by its name. The reader checks this int
        // before deciding whether to read a name.
        if (next == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeString(next.name());
        }
        parcel.writeLong(this.nextEventWait);
        parcel.writeString(this.firstSendTime);
    }

    public ConfirmationData(String phoneNumber, VerificationType typeVerification, VerificationType nextVerification, long nextEventWait, String firstSendTime) {
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        Intrinsics.checkNotNullParameter(typeVerification, "typeVerification");
        Intrinsics.checkNotNullParameter(firstSendTime, "firstSendTime");
        this.phoneNumber = phoneNumber;
        this.typeVerification = typeVerification;
        this.nextVerification = nextVerification;
        this.nextEventWait = nextEventWait;
        this.firstSendTime = firstSendTime;
    }

    public static final class Creator implements Parcelable.Creator<ConfirmationData> {
        @Override
        public final ConfirmationData createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, so these reads run in exactly the order
            // writeToParcel wrote them. A null phone or send time fails the constructor's checks.
            return new ConfirmationData(parcel.readString(), VerificationType.valueOf(parcel.readString()),
                    parcel.readInt() == 0 ? null : VerificationType.valueOf(parcel.readString()), parcel.readLong(),
                    parcel.readString());
        }

        @Override
        public final ConfirmationData[] newArray(int size) {
            // Parcel uses this to allocate typed arrays of instances.
            return new ConfirmationData[size];
        }
    }
}

/*
 * Parcelable wrapper around a single request id string, which may be null, with equality, hash and
 * text form all derived from that one value. Outside code gets instances only through of(),
 * because the constructor is private. The Creator rebuilds an instance by reading back the one
 * string that writeToParcel wrote, so a null id survives the parcel round trip as null. The static
 * ...Impl helpers compute the same results as the instance methods from a bare string.
 */
package ru.sytetor.android.presentation.orders_v2;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class ScreenStateModel implements Parcelable {
    public static final Parcelable.Creator<ScreenStateModel> CREATOR = new Creator();
    private final String requestId;

    @Override
    public int describeContents() {
        return 0;
    }

    private ScreenStateModel(String requestId) {
        this.requestId = requestId;
    }

    // Static helpers below operate on the raw request id, as the boxed model only wraps it.
    public static String constructorImpl(String requestId) {
        return requestId;
    }

    public static int describeContentsImpl(String requestId) {
        return 0;
    }

    public static boolean equalsImpl(String requestId, Object other) {
        if (!(other instanceof ScreenStateModel)) {
            return false;
        }
        // Intrinsics.areEqual treats two null ids as equal and otherwise uses String.equals, so
        // of(null) equals of(null) and of("a") equals of("a").
        if (!Intrinsics.areEqual(requestId, ((ScreenStateModel) other).getRequestId())) {
            return false;
        }
        return true;
    }

    public static int hashCodeImpl(String requestId) {
        // Follows the same rule as hashCode(): a null id hashes to 0, so the hash stays consistent
        // with equalsImpl for null and for equal ids.
        return requestId == null ? 0 : requestId.hashCode();
    }

    public static String toStringImpl(String requestId) {
        return "ScreenStateModel(requestId=" + requestId + ")";
    }

    public static void writeToParcelImpl(String requestId, Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Only the id is written, so the Creator must read exactly one string back.
        out.writeString(requestId);
    }

    public final String getRequestId() {
        return this.requestId;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // flags is passed on, but writeToParcelImpl does not use it.
        writeToParcelImpl(this.requestId, out, flags);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ScreenStateModel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.requestId, ((ScreenStateModel) other).requestId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String value = this.requestId;
        if (value == null) {
            return 0;
        }
        return value.hashCode();
    }

    @Override
    public String toString() {
        return "ScreenStateModel(requestId=" + this.requestId + ")";
    }

    public static final class Creator implements Parcelable.Creator {
        public final String readRequestId(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // constructorImpl returns the string unchanged, so this yields the raw id, which
            // createFromParcel then wraps with of().
            return ScreenStateModel.constructorImpl(parcel.readString());
        }

        @Override
        public final ScreenStateModel[] newArray(int size) {
            return new ScreenStateModel[size];
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            return ScreenStateModel.of(readRequestId(parcel));
        }
    }

    /**
     * This is the only way to build an instance from outside. The id is not checked, so null and
     * empty ids are accepted.
     */
    public static final ScreenStateModel of(String requestId) {
        return new ScreenStateModel(requestId);
    }
}

/*
 * Immutable Parcelable pair of floats, a gradient point and a color multiplier, with value-style
 * equals, hashCode, toString and copy. writeToParcel and createFromParcel must agree on field
 * order: point first, then colorMultiplier.
 */
package ru.sytetor.android.view.bz_shadow;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class GradientPointAndColorMultiplier implements Parcelable {
    /**
     * Used by Android to rebuild single instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<GradientPointAndColorMultiplier> CREATOR = new GradientPointAndColorMultiplierCreator();
    private final float colorMultiplier;
    private final float point;

    public static final class GradientPointAndColorMultiplierCreator implements Parcelable.Creator<GradientPointAndColorMultiplier> {
        @Override // android.os.Parcelable.Creator
        public final GradientPointAndColorMultiplier createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, so the first float read becomes point, which
            // matches the write order in writeToParcel.
            return new GradientPointAndColorMultiplier(parcel.readFloat(), parcel.readFloat());
        }

        @Override // android.os.Parcelable.Creator
        public final GradientPointAndColorMultiplier[] newArray(int size) {
            return new GradientPointAndColorMultiplier[size];
        }
    }

    public GradientPointAndColorMultiplier(float point, float colorMultiplier) {
        this.point = point;
        this.colorMultiplier = colorMultiplier;
    }

    /**
     * Bit 1 of mask keeps the current point and bit 2 keeps the current colorMultiplier; for
     * example, mask 2 with point 0.5 yields point 0.5 and the original colorMultiplier.
     */
    public static GradientPointAndColorMultiplier copy$default(GradientPointAndColorMultiplier gradientPointAndColorMultiplier, float point, float colorMultiplier, int mask, Object marker) {
        if ((mask & 1) != 0) {
            point = gradientPointAndColorMultiplier.point;
        }
        if ((mask & 2) != 0) {
            colorMultiplier = gradientPointAndColorMultiplier.colorMultiplier;
        }
        return gradientPointAndColorMultiplier.copy(point, colorMultiplier);
    }

    public final GradientPointAndColorMultiplier copy(float point, float colorMultiplier) {
        return new GradientPointAndColorMultiplier(point, colorMultiplier);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        // Zero because only two floats are written and no file descriptors.
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GradientPointAndColorMultiplier)) {
            return false;
        }
        GradientPointAndColorMultiplier gradientPointAndColorMultiplier = (GradientPointAndColorMultiplier) other;
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==, so
        // equals stays consistent with Float.hashCode.
        return Float.compare(this.point, gradientPointAndColorMultiplier.point) == 0 && Float.compare(this.colorMultiplier, gradientPointAndColorMultiplier.colorMultiplier) == 0;
    }

    public final float getColorMultiplier() {
        return this.colorMultiplier;
    }

    public final float getPoint() {
        return this.point;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // For example, point 0 and colorMultiplier 0 give 0, since Float.hashCode(0f) is 0; the
        // factor of 31 makes the order of the two values matter.
        return (Float.hashCode(this.point) * 31) + Float.hashCode(this.colorMultiplier);
    }

    @Override
    public String toString() {
        return "GradientPointAndColorMultiplier(point=" + this.point + ", colorMultiplier=" + this.colorMultiplier + ")";
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeFloat(this.point);
        parcel.writeFloat(this.colorMultiplier);
    }
}

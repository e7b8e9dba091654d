/*
 * Wraps an optional callback function as a Parcelable; the no-argument constructor leaves callback
 * null, and instances are recreated through CREATOR.
 */
package payment.spay;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.functions.Function1;

import unnamed.CallbackFunction;
import unnamed.CallbackParcelableCreator;
import unnamed.RuntimeChecks;

public final class CallbackParcelable implements Parcelable {
    public static final Parcelable.Creator<CallbackParcelable> CREATOR = new CallbackParcelableCreator();

    public final CallbackFunction callback;

    public CallbackParcelable() {
        this.callback = null;
    }

    public CallbackParcelable(Function1 function1) {
        // The cast means only a CallbackFunction may be passed; any other Function1 throws
        // ClassCastException here.
        this.callback = (CallbackFunction) function1;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        RuntimeChecks.checkParameter(parcel, "out");
    }
}

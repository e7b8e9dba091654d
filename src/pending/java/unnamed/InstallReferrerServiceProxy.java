/*
 * Client-side Binder proxy. obtainRequestParcel starts a request stamped with the fixed interface
 * descriptor, and the caller then writes its arguments. transactAndRead sends the request as
 * transaction code 1 and returns the reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class InstallReferrerServiceProxy implements IInterface {
    private final String descriptor;
    private final IBinder binder;

    protected InstallReferrerServiceProxy(IBinder remote) {
        this.binder = remote;
        this.descriptor = "com.google.android.finsky.externalreferrer.IGetInstallReferrerService";
    }

    @Override
    public final IBinder asBinder() {
        return binder;
    }

    protected final Parcel obtainRequestParcel() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(descriptor);
        return parcel;
    }

    /**
     * Always recycles the request parcel; the caller owns the returned reply and must recycle it.
     * A RuntimeException, including one rethrown by readException, recycles the reply before it
     * propagates.
     */
    protected final Parcel transactAndRead(Parcel requestParcel) throws RemoteException {
        Parcel response = Parcel.obtain();
        try {
            binder.transact(1, requestParcel, response, 0);
            response.readException();
            return response;
        } catch (RuntimeException e) {
            response.recycle();
            throw e;
        } finally {
            requestParcel.recycle();
        }
    }
}

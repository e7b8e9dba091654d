package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface InstallReferrerService extends IInterface {
    /**
     * Throws RemoteException when the transaction to the service fails.
     */
    public Bundle getInstallReferrer(Bundle paramBundle) throws RemoteException;

    public abstract static class Stub
            extends ServiceBinder
            implements InstallReferrerService {

        /**
         * Returns the local implementation behind the binder if there is one,
         * otherwise a proxy that talks to the service.
         *
         * @param iBinder the binder of the service
         * @return the service interface, or null for a null binder
         */
        public static InstallReferrerService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }

            // The descriptor must match the service side. A non-null result comes only from a
            // binder local to this process.
            IInterface iInterface = iBinder.queryLocalInterface("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");

            if (iInterface instanceof InstallReferrerService) {
                return (InstallReferrerService) iInterface;
            } else {
                // Otherwise every call becomes a Binder transaction.
                return new InstallReferrerServiceProxy(iBinder);
            }
        }

        public static class InstallReferrerServiceProxy extends Proxy
                implements InstallReferrerService {

            InstallReferrerServiceProxy(IBinder iBinder) {
                super(iBinder);
            }

            @Override
            public final Bundle getInstallReferrer(Bundle bundle) throws RemoteException {
                Parcel parcel = this.obtainRequestParcel();

                ParcelUtils.writeParcelable(parcel, bundle);

                // From here parcel holds the reply.
                parcel = this.transactAndRead(parcel);

                Bundle fromParcel = ParcelUtils.readParcelable(parcel, Bundle.CREATOR);
                // The Bundle must be read before the reply is recycled.
                parcel.recycle();

                return fromParcel;
            }
        }
    }
}

package device.info;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import unnamed.MetricName;
import unnamed.PermissionType;

public class GoogleAccountId extends CollectedValue<String> {
    private final Context context;

    GoogleAccountId(Context context) {
        super(MetricName.GoogleID);
        this.context = context;
    }

    @Override
    protected String collect() throws CollectionException {
        try {
            final AccountManager accountManager = AccountManager.get(context);
            // Takes the first account of type com.google. With no such account, the [0] index
            // throws and the catch below handles it.
            final Account account = accountManager.getAccountsByType("com.google")[0];
            return account.name;
        } catch (Throwable error) {
            // A failure is blamed first on READ_CONTACTS, then on GET_ACCOUNTS. It becomes a
            // CollectionError only when both are granted.
            if (!hasPermission(Manifest.permission.READ_CONTACTS)) {
                throw new PermissionNotGrantedException(PermissionType.READ_CONTACTS);
            }
            if (!hasPermission(Manifest.permission.GET_ACCOUNTS)) {
                throw new PermissionNotGrantedException(PermissionType.GET_ACCOUNTS);
            }
            throw new CollectionError(error.toString());
        }
    }

    private boolean hasPermission(String permission) {
        int result = ContextCompat.checkSelfPermission(context, permission);
        return result == PackageManager.PERMISSION_GRANTED;
    }
}

package device.info;

import android.content.pm.PackageInfo;
import android.content.pm.PackageItemInfo;
import android.content.pm.PackageManager;

import java.util.Arrays;
import java.util.List;

public final class PackageQueries {

    /**
     * Both helpers throw NameNotFoundException for an unknown package. The returned lists are
     * fixed-size views over the PackageInfo arrays.
     */
    static List<PackageItemInfo> getServices(
            PackageManager pm,
            String targetPackage) throws PackageManager.NameNotFoundException {
        PackageInfo pi = pm.getPackageInfo(targetPackage, PackageManager.GET_SERVICES);
        return Arrays.asList(pi.services != null ? pi.services : new PackageItemInfo[0]);
    }

    static List<String> getRequestedPermissions(
            PackageManager pm,
            String targetPackage) throws PackageManager.NameNotFoundException {
        PackageInfo pi = pm.getPackageInfo(targetPackage, PackageManager.GET_PERMISSIONS);
        return Arrays.asList(pi.requestedPermissions != null ? pi.requestedPermissions : new String[0]);
    }
}

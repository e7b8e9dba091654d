package device.info;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import unnamed.AttributeMap;
import unnamed.DataSource;
import unnamed.MetricName;

/**
 * Hours since install for each package. Packages listed in MetricName.getPackageNames go to the
 * built-in group, and all others go to the custom group.
 */
class InstallAge extends CollectedValue<AttributeMap> {
    private final Context context;
    private final DataSource<?> dataSource;

    InstallAge(Context context, DataSource<?> dataSource) {
        super(MetricName.HoursSinceInstall);
        this.context = context;
        this.dataSource = dataSource;
    }

    @Override
    protected AttributeMap collect() {
        AttributeMap result = new AttributeMap();
        AttributeMap builtIn = new AttributeMap();
        AttributeMap custom = new AttributeMap();
        Set<String> names = MetricName.getPackageNames().keySet();
        Map<String, String> packages = dataSource.getPackages();
        for (Map.Entry<String, String> pkg : packages.entrySet()) {
            // The display name is the entry's value, or the package name when the value is empty.
            // An entry with both empty is skipped.
            String displayName = pkg.getValue().isEmpty() ?
                    pkg.getKey() : pkg.getValue();
            if (displayName.isEmpty())
                continue;
            // -1 marks a package that is not installed.
            int age = hoursSinceInstall(pkg.getKey());
            if (names.contains(pkg.getKey())) {
                builtIn.put(displayName, age);
            } else {
                custom.put(displayName, age);
            }
        }
        // Each group is added only when it is non-empty and its metric is enabled, so the result
        // may be empty.
        if (!builtIn.isEmpty() && dataSource.getMetrics().contains(MetricName.Default)) {
            result.put(MetricName.Default.name(), builtIn);
        }
        if (!custom.isEmpty() && dataSource.getMetrics().contains(MetricName.Custom)) {
            result.put(MetricName.Custom.name(), custom);
        }
        return result;
    }

    private int hoursSinceInstall(final String packageName) {
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS);
            long elapsedMillis = System.currentTimeMillis() - packageInfo.firstInstallTime;
            // Truncated to whole hours and cast to int, e.g. 5,400,000 ms gives 1.
            return (int) TimeUnit.MILLISECONDS.toHours(elapsedMillis);
        } catch (PackageManager.NameNotFoundException exception) {
            return -1;
        }
    }
}

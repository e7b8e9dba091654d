/*
 * Reports which package installed this app. It queries the package manager and caches the first
 * non-null answer in a volatile field that later calls return directly.
 */
package device.info;

import android.content.Context;

import unnamed.MetricName;

class InstallerCollector extends CollectedValue<String>
{
    private volatile String installerPackageName;
    
    private final Context context;
    
    InstallerCollector(final Context ctx)
    {
        super(MetricName.InstallationSource);
        this.context = ctx;
    }

    @Override
    protected String collect() throws DataUnavailableException, CollectionError, DefaultCollectionException
    {
        // Concurrent first calls may each run the lookup. The volatile write makes a stored name
        // visible to other threads.
        if (installerPackageName == null)
        {
            final String pkg =
                    context.getPackageManager().getInstallerPackageName(context.getPackageName());
            // A null result is not cached, so every later call repeats the lookup and throws until
            // a name is returned.
            if (pkg == null)
            {
                throw new DefaultCollectionException("pkg == null");
            }

            installerPackageName = pkg;
        }

        return installerPackageName;
    }
}

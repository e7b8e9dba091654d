/*
 * Reports the unknown-sources metric as unavailable on every call: collect throws
 * DataUnavailableException unconditionally, with a message naming an API-level condition.
 */
package device.info;

import android.content.Context;

import unnamed.MetricName;

class UnknownSourcesCollector extends CollectedValue<Integer>
{
    private final Context context;
    
    UnknownSourcesCollector(final Context ctx)
    {
        super(MetricName.UnknownSources);
        this.context = ctx;
    }
    
    @Override
    protected Integer collect() throws DataUnavailableException
    {
        throw new DataUnavailableException("Build.VERSION.SDK_INT >= Build.VERSION_CODES.O");
    }
}

/*
 * Builds an attribute map of display density values from the context's resource display metrics.
 * It includes only the entries whose metric names appear in the allowed set given at construction.
 */
package device.info;

import android.content.Context;
import android.util.DisplayMetrics;

import java.util.Set;

import unnamed.AttributeMap;
import unnamed.MetricName;

public class DisplayMetricsCollector extends CollectedValue<AttributeMap>
{
    /**
     * Filters which of the three density entries are emitted. An empty set gives an empty map, not
     * an error.
     */
    private final Set<MetricName> allowedMetrics;
    private final Context context;
    
    DisplayMetricsCollector(final Set<MetricName> allowedMetrics, final Context ctx)
    {
        super(MetricName.DisplayMetrics);
        this.allowedMetrics = allowedMetrics;
        this.context = ctx;
    }
    
    @Override
    protected AttributeMap collect() throws CollectionException
    {
        final AttributeMap vals 
            = new AttributeMap();

        final DisplayMetrics dm
            = context.getResources().getDisplayMetrics();

        // Map keys are fixed strings. Density and ScaledDensity are float scale factors, while
        // DensityDpi is an int dots-per-inch value.
        if (allowedMetrics.contains(MetricName.Density))
        {
            vals.put("Density", dm.density);
        }
        if (allowedMetrics.contains(MetricName.DensityDpi))
        {
            vals.put("DensityDpi", dm.densityDpi);
        }
        if (allowedMetrics.contains(MetricName.ScaledDensity))
        {
            vals.put("ScaledDensity", dm.scaledDensity);
        }

        return vals;
    }
}

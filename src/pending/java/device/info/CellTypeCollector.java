/*
 * Reports the cellular signal type taken from the first entry of the inherited network info list,
 * and fails when that list is empty.
 */
package device.info;

import android.content.Context;

import java.util.List;

import unnamed.AgentConfig;
import unnamed.AgentLogger;
import unnamed.EventTracer;
import unnamed.MetricName;
import unnamed.NetworkInfo2;

class CellTypeCollector extends NetworkSignalCollector<String>
{
    CellTypeCollector(final Context ctx, final AgentConfig cm, final AgentLogger l, final EventTracer et)
    {
        super(ctx, MetricName.AgentSignalTypeCellular, cm, l, et);
    }

    @Override
    protected String collect() throws CollectionException
    {
        final List<NetworkInfo2> infos
            = getNetworkInfos();
        
        // An empty list becomes a DefaultCollectionException instead of a null value. When several
        // entries exist, only element 0 is read.
        if (infos.isEmpty())
        {
            throw new DefaultCollectionException("Could not get the cell type of the network");
        }
        
        return infos.get(0).getCellType();
    }
}

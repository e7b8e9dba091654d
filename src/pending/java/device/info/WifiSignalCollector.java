/*
 * Reports Wi-Fi signal strength as the decimal string of the current connection's RSSI, read from
 * the WifiManager passed in.
 */
package device.info;

import android.net.wifi.WifiManager;

import unnamed.MetricName;

class WifiSignalCollector extends CollectedValue<String>
{
    private final WifiManager wifiManager;

    WifiSignalCollector(final WifiManager wm)
    {
        super(MetricName.SignalStrength);
        this.wifiManager = wm;
    }
    
   @Override
   protected String collect() throws DefaultCollectionException
   {
       // A null manager is accepted at construction and makes each call fail.
       if (wifiManager == null)
       {
           throw new DefaultCollectionException("mWifiManager == null");
       }
       // For example, an RSSI of -60 becomes "-60".
       return String.valueOf(wifiManager.getConnectionInfo().getRssi());
   }
}

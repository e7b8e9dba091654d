package device.info;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.io.Serializable;

import unnamed.AgentConfig;
import unnamed.DataSource;
import unnamed.SimCounter;

public class DualSimCount extends SimBaseCollector {
    DualSimCount(
            Context context,
            AgentConfig config,
            TelephonyManager telephonyManager,
            DataSource<?> dataSource) {
        super(context, config, telephonyManager, dataSource);
    }

    // Falls back to the base count when the direct count finds no SIM; -1 if that fails too.
    @Override
    protected Integer readCount() {
        int res = SimCounter.count(context);
        // Any positive count returns at once; zero or a negative count falls through.
        if (res > 0)
            return res;
        int counted = -1;
        try {
            counted = super.readCount();
        } catch (Throwable ignored) {
        }
        return counted;
    }

    @Override
    protected Serializable collect() throws CollectionException {
        // Same value as readCount, so counting failures show up as -1 rather than an exception.
        return readCount();
    }
}

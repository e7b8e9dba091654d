package device.info;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.util.Set;

import unnamed.ApiLevelProvider;
import unnamed.ContextProvider2;
import unnamed.MetricName;
import unnamed.PermissionType;
import unnamed.SetUtils;

/**
 * minApiLevel and getListeners declare Android P and READ_PHONE_STATE. collect itself checks
 * neither.
 */
class SimSubscriberId extends CollectedValue<String> implements ContextProvider2, ApiLevelProvider {
    private final Context context;
    private final TelephonyManager telephonyManager;

    SimSubscriberId(Context context, TelephonyManager telephonyManager) {
        super(MetricName.SIM_ID);
        this.context = context;
        this.telephonyManager = telephonyManager;
    }

    @Override
    protected String collect() throws DataUnavailableException {
        TelephonyManager tel = this.telephonyManager;
        // A missing TelephonyManager and a null subscriber id both become
        // DataUnavailableException, so null is never returned.
        if (tel == null)
            throw new DataUnavailableException("tel == null");
        String subscriberId = tel.getSubscriberId();
        if (subscriberId == null)
            throw new DataUnavailableException("subscriberId == null");
        return subscriberId;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public int minApiLevel() {
        return Build.VERSION_CODES.P;
    }

    @Override
    public Set<PermissionType> getListeners() {
        return SetUtils.setOf(new PermissionType[]{PermissionType.READ_PHONE_STATE});
    }
}

package device.info;

import android.annotation.SuppressLint;
import android.content.Context;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import java.util.List;
import java.util.Set;

import unnamed.AttributeMap;
import unnamed.MetricName;

/**
 * Reads only the identifier types passed at construction. Each unreadable or empty identifier is
 * reported as "-1".
 */
public class PhoneIdentifiers extends CollectedValue<AttributeMap> {
    private final Context context;
    private final TelephonyManager telephonyManager;
    private final Set<MetricName> identifierTypes;

    PhoneIdentifiers(Set<MetricName> identifierTypes, Context context) {
        super(MetricName.PhoneInfo);
        telephonyManager = (TelephonyManager) context.getApplicationContext()
                .getSystemService(Context.TELEPHONY_SERVICE);
        this.identifierTypes = identifierTypes;
        this.context = context;
    }

    @Override
    @SuppressLint("MissingPermission")
    protected AttributeMap collect() throws CollectionException {
        AttributeMap result = new AttributeMap();
        if (identifierTypes.contains(MetricName.IMEI)) {
            result.put("IMEI", readIdentifier(this::getImei));
        }
        if (identifierTypes.contains(MetricName.IMSI)) {
            result.put("IMSI", readIdentifier(this::getImsi));
        }
        if (identifierTypes.contains(MetricName.SIM)) {
            result.put("SIM", readIdentifier(this::getSimIccId));
        }
        return result;
    }

    // Returns "-1" when the identifier cannot be read or is empty.
    private String readIdentifier(IdentifierGetter getter) {
        String finalId = "-1";
        try {
            // Any Throwable, including a SecurityException from a missing permission, leaves the
            // "-1" default.
            finalId = getter.get();
        } catch (Throwable ignored) {
        }
        if (finalId == null || finalId.isEmpty())
            finalId = "-1";
        return finalId;
    }

    @SuppressLint("MissingPermission")
    public String getImsi() {
        return telephonyManager.getSubscriberId();
    }

    @SuppressLint("MissingPermission")
    public String getImei() {
        // With two slots, the IMEI of slot 0 is used. Otherwise the default-slot call is used.
        return telephonyManager.getPhoneCount() == 2 ?
                telephonyManager.getImei(0) :
                telephonyManager.getImei();
    }

    @SuppressLint("MissingPermission")
    private String getSimIccId() {
        SubscriptionManager sm = SubscriptionManager.from(context);
        List<SubscriptionInfo> iccIds = sm.getActiveSubscriptionInfoList();
        // Uses the ICC id of the first active subscription. Only when that list is empty does it
        // fall back to the SIM serial number. Any exception here reaches readIdentifier and
        // becomes "-1".
        if (!iccIds.isEmpty()) {
            return iccIds.get(0).getIccId();
        }
        return telephonyManager.getSimSerialNumber();
    }

    private interface IdentifierGetter {
        String get();
    }


}

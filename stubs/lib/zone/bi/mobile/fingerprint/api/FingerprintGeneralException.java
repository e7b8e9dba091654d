// Stand-in for BI.ZONE fingerprint SDK's zone.bi.mobile.fingerprint.api.FingerprintGeneralException
// (private SDK, not served here). Plain stand-in: a checked exception type.
package zone.bi.mobile.fingerprint.api;

public class FingerprintGeneralException extends Exception {
    public FingerprintGeneralException(String message) {
        super(message);
    }
}

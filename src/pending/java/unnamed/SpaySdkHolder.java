/*
 * Singleton holding mutable static fields and a synchronized accessor for a client object.
 */
package unnamed;

public final class SpaySdkHolder {

    public static int version;

    public static PaymentResultHandler sdkSettings;
    public static SPayComponent paymentConfig;

    public static final SpaySdkHolder INSTANCE = new SpaySdkHolder();

    /**
     * This is synchronized on INSTANCE, so concurrent callers reach the static lookup one at a
     * time.
     */
    public final synchronized spay.sdk.c getSdkClient() {
        spay.sdk.c sdkClient = spay.sdk.c.f.a();

        return  sdkClient;
    }

}

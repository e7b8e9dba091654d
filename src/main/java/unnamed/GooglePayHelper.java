/*
 * Builds the JSON requests that the Google Pay API expects and creates a production
 * PaymentsClient. The static block fills a shared base object with API version 2.0 and reads the
 * allowed card networks and auth methods from PaymentConstants. Request builders copy that base
 * object before adding to it, so it is never changed. getBasePaymentDataRequest adds only the card
 * method, while getPaymentDataRequest also adds gateway tokenization, transaction info and
 * merchant info. Both return null on a JSONException, but the RuntimeException for missing gateway
 * parameters passes through.
 */
package unnamed;

import android.app.Activity;

import com.google.android.gms.wallet.PaymentsClient;
import com.google.android.gms.wallet.Wallet;
import com.google.android.gms.wallet.WalletConstants;

import java.math.BigDecimal;
import java.util.Collection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class GooglePayHelper {
    /**
     * Built from the double 1.0, which is exact, so its value is 1 with scale 0.
     */
    private static final BigDecimal ONE = new BigDecimal(1.0);
    private static final JSONObject baseConfig;
    private static final JSONArray allowedCardNetworks;
    private static final JSONArray allowedAuthMethods;
    public static final GooglePayHelper INSTANCE;

    public final JSONObject getPaymentDataRequest(String price) {
        try {
            // Copies baseConfig through its string form so the fields added below never end up in
            // the shared static object.
            JSONObject paymentDataRequest = new JSONObject(baseConfig.toString());
            JSONArray allowedPaymentMethods = (new JSONArray()).put(this.buildTokenizedCardMethod());
            paymentDataRequest.put("allowedPaymentMethods", allowedPaymentMethods);
            // The price string is stored as given, so the caller decides its format, for example
            // "150.00".
            paymentDataRequest.put("transactionInfo", buildTransactionInfo(price));
            paymentDataRequest.put("merchantInfo", buildMerchantInfo());
            return paymentDataRequest;
        } catch (JSONException e) {
            return null;
        }
    }

    public final JSONObject getBasePaymentDataRequest() {
        JSONObject result;
        try {
            JSONObject paymentDataRequest = new JSONObject(baseConfig.toString());
            paymentDataRequest.put("allowedPaymentMethods", (new JSONArray()).put(this.buildCardPaymentMethod()));
            result = paymentDataRequest;
        } catch (JSONException e) {
            result = null;
        }

        return result;
    }

    public final BigDecimal getOne() {
        return ONE;
    }

    private final JSONObject buildCardPaymentMethod() throws JSONException {
        JSONObject method = new JSONObject();
        JSONObject parameters = new JSONObject();
        parameters.put("allowedAuthMethods", allowedAuthMethods);
        parameters.put("allowedCardNetworks", allowedCardNetworks);
        // Every card method built here, including the tokenized one, asks for a full billing
        // address.
        parameters.put("billingAddressRequired", true);
        JSONObject billingAddressParameters = new JSONObject();
        billingAddressParameters.put("format", "FULL");
        parameters.put("billingAddressParameters", billingAddressParameters);
        method.put("type", "CARD");
        method.put("parameters", parameters);
        return method;
    }

    private final JSONObject buildTokenizedCardMethod() throws JSONException {
        JSONObject method = this.buildCardPaymentMethod();
        method.put("tokenizationSpecification", this.buildGatewayTokenization());
        return method;
    }

    private final JSONObject buildGatewayTokenization() throws JSONException {
        // Thrown before any JSON is built and not caught by the JSONException handlers, so
        // getPaymentDataRequest fails outright when the gateway parameters map is empty.
        if (PaymentConstants.INSTANCE.getGatewayParameters().isEmpty())
            throw new RuntimeException("Please edit the Constants.java file to add gateway name and other parameters your processor requires");
        else {
            JSONObject tokenization = new JSONObject();
            tokenization.put("type", "PAYMENT_GATEWAY");
            // Each gateway parameter entry becomes a key of the parameters object.
            JSONObject parameters = new JSONObject(PaymentConstants.INSTANCE.getGatewayParameters());
            tokenization.put("parameters", parameters);
            return tokenization;
        }
    }

    public final PaymentsClient createPaymentsClient(Activity activity) {
        // Always targets the production environment, so calls reach the live Google Pay service.
        Wallet.WalletOptions walletOptions = (new Wallet.WalletOptions.Builder()).setEnvironment(WalletConstants.ENVIRONMENT_PRODUCTION).build();
        return Wallet.getPaymentsClient(activity, walletOptions);
    }

    private final JSONObject buildMerchantInfo() throws JSONException {
        return (new JSONObject()).put("merchantName", "quasavia");
    }

    private final JSONObject buildTransactionInfo(String price) throws JSONException {
        JSONObject transactionInfo = new JSONObject();
        transactionInfo.put("totalPrice", price);
        transactionInfo.put("totalPriceStatus", "FINAL");
        transactionInfo.put("countryCode", "RU");
        transactionInfo.put("currencyCode", "RUB");
        return transactionInfo;
    }

    private GooglePayHelper() {
    }

    static {
        try {
            GooglePayHelper helper = new GooglePayHelper();
            INSTANCE = helper;
            JSONObject config = new JSONObject();
            config.put("apiVersion", 2);
            config.put("apiVersionMinor", 0);
            baseConfig = config;
            // The casts let the lists from PaymentConstants go to the JSONArray(Collection)
            // constructor.
            allowedCardNetworks = new JSONArray((Collection) PaymentConstants.INSTANCE.getAllowedCardNetworks());
            allowedAuthMethods = new JSONArray((Collection) PaymentConstants.INSTANCE.getAllowedAuthMethods());
        } catch (JSONException e) {
            // JSONException is checked, so rethrow lets it leave the static block unwrapped; the
            // JVM still turns it into an ExceptionInInitializerError when the class loads.
            throw rethrow(e);
        }
    }

    // Rethrows the original exception without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

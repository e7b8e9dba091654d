/*
 * OkHttp logging sink for the payment SDK: each HTTP log line is forwarded through an action built
 * from this logger, the SDK init config and the message, and logging fails if no config is set.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import payment.spay.SdkErrors;

import okhttp3.logging.HttpLoggingInterceptor;

import spay.sdk.api.SPaySdkInitConfig;

public final class SPayLogger implements HttpLoggingInterceptor.Logger {
    public final LoggingContract loggingContract;

    public final SPaySdkMerchantOptionsRepository merchantOptionsRepository;

    public SPayLogger(LoggingContract loggingContract,
                      SPaySdkMerchantOptionsRepository sPaySdkMerchantOptionsRepository) {
        Intrinsics.checkNotNullParameter(loggingContract, "loggingContract");
        Intrinsics.checkNotNullParameter(sPaySdkMerchantOptionsRepository, "sPaySdkMerchantOptionsRepository");
        this.loggingContract = loggingContract;
        this.merchantOptionsRepository = sPaySdkMerchantOptionsRepository;
    }

    @Override
    public final void log(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        // Reads the config straight from the concrete repository implementation, so a repository
        // of any other type makes this cast throw ClassCastException.
        SPaySdkInitConfig sPaySdkInitConfig =
                ((SPaySdkMerchantOptionsRepositoryImpl) merchantOptionsRepository).sPaySdkInitConfig;
        if (sPaySdkInitConfig != null) {
            Intrinsics.checkNotNullParameter(new PlatformLogAction(this, message), "block");
            LoggingInitAction loggingInitAction = new LoggingInitAction(this, sPaySdkInitConfig, message);
            Intrinsics.checkNotNullParameter(loggingInitAction, "block");
            loggingInitAction.invoke();
        } else {
            // A null config means the SDK was not initialized; the shared NOT_INITIALIZED error is
            // thrown out of the interceptor's logging call.
            throw SdkErrors.NOT_INITIALIZED;
        }
    }
}

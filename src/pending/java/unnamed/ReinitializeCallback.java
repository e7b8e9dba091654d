/*
 * No-argument callback that reads the SDK init config held by the app's merchant options
 * repository. When a config is present, it reports a ConfigError through that config's
 * initialization-result callback and returns Unit. When the config is null, it throws Dn.a instead
 * of returning.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import payment.spay.Dn;

import spay.sdk.SPaySdkApp;
import spay.sdk.api.InitializationResult;
import spay.sdk.api.SPaySdkInitConfig;

public final class ReinitializeCallback extends LambdaBase implements Function0 {
    public final SPaySdkApp app;

    public ReinitializeCallback(SPaySdkApp sPaySdkApp) {
        super(0);
        this.app = sPaySdkApp;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The repository is cast to MerchantOptionsHolder to reach its initConfig field directly.
        SPaySdkInitConfig sPaySdkInitConfig = ((MerchantOptionsHolder) this.app.getSPaySdkMerchantOptionsRepository$SPaySDK_baseRelease()).initConfig;
        if (sPaySdkInitConfig != null) {
            sPaySdkInitConfig.getInitializationResult().invoke(new InitializationResult.ConfigError("SPaySdkApp initialize with exception : merchantConfig is null on reinitialization. Please initialize SDK again."));
            return Unit.INSTANCE;
        }
        throw Dn.a;
    }
}

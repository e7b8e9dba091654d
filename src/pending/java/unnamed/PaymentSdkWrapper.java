/*
 * Builds the payment SDK manager from context, settings and dependencies during construction and
 * registers itself as its listener. Any onMessage callback becomes an SdkInitException, and
 * onClose does nothing.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import payment.spay.SdkInitException;

public final class PaymentSdkWrapper implements MessageListener {
    public final Manager sdk;

    public PaymentSdkWrapper(Context context, ContextHolder settings, Tracker dependencies) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(settings, "settings");
        Intrinsics.checkNotNullParameter(dependencies, "dependencies");

        // this is passed as listener before sdk is assigned, so a callback that arrives during
        // build sees the sdk field still null.
        Manager sdk = new ConfigBuilder(context, settings, dependencies)
                .setListener(this)
                .build();

        Intrinsics.checkNotNullExpressionValue(sdk, "BmsSdkBuilder(context, s\u2026itListener(this).create()");

        this.sdk = sdk;
    }

    @Override
    public final void onMessage(String reason) {
        Intrinsics.checkNotNullParameter(reason, "reason");
        throw new SdkInitException(reason);
    }

    @Override
    public final void onClose() {

    }
}

/*
 * Holds payment, token, routing and profile collaborators plus a payment-in-progress flag. Within
 * this class, the only behavior is null-checked construction and reset, which clears the flag.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import ru.sytetor.android.payments.PaymentService;

public final class PaymentFlowController {
    private final PaymentService paymentService;
    private final TokenManager tokenManager;
    private final RoutingStackHolder routingStack;
    private final ProfileManager profileManager;
    /**
     * Starts false as a field default, and reset puts it back to false.
     */
    private boolean paymentInProgress;

    public PaymentFlowController(
            PaymentService paymentService,
            TokenManager tokenManager,
            RoutingStackHolder routingStackHolder,
            ProfileManager profileManager) {
        // Each collaborator is null-checked under its parameter name, so a null argument fails at
        // construction rather than at first use.
        Intrinsics.checkNotNullParameter(paymentService, "paymentService");
        Intrinsics.checkNotNullParameter(tokenManager, "tokenManager");
        Intrinsics.checkNotNullParameter(routingStackHolder, "routingStackHolder");
        Intrinsics.checkNotNullParameter(profileManager, "profileManager");

        this.paymentService = paymentService;
        this.tokenManager = tokenManager;
        this.routingStack = routingStackHolder;
        this.profileManager = profileManager;
    }

    public final void reset() {
        paymentInProgress = false;
    }
}

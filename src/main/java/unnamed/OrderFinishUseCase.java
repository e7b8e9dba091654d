/*
 * Finishes an order: it stamps the current time as the review manager's last order date, tells the
 * power bank manager the order ended, and returns the payment manager's finish request for that
 * id, set to subscribe on RxJava's IO scheduler. The first two steps run at once when finishOrder
 * is called, before and regardless of any subscription to the result.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Single;

import java.util.Calendar;

import ru.sytetor.android.network.response.orderfinish.OrderFinishResponse;

public final class OrderFinishUseCase {
    private final PaymentManager paymentManager;
    private final PowerBankManager powerBankManager;
    private final ReviewManager reviewManager;

    public OrderFinishUseCase(PaymentManager paymentManager, PowerBankManager powerBankManager, ReviewManager reviewManager) {
        Intrinsics.checkNotNullParameter(paymentManager, "paymentManager");
        Intrinsics.checkNotNullParameter(powerBankManager, "powerBankManager");
        Intrinsics.checkNotNullParameter(reviewManager, "reviewManager");
        this.paymentManager = paymentManager;
        this.powerBankManager = powerBankManager;
        this.reviewManager = reviewManager;
    }

    public final Single<OrderFinishResponse> finishOrder(int orderId) {
        ReviewManager reviewManager = this.reviewManager;
        Calendar lastOrderDate = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(lastOrderDate, "getInstance(...)");
        reviewManager.setLastOrderDate(lastOrderDate);
        powerBankManager.onOrderFinished(orderId);
        PaymentManager paymentManager = this.paymentManager;
        // subscribeOn moves subscription work onto the IO pool; the caller still chooses where
        // results are observed.
        Single<OrderFinishResponse> orderFinish = paymentManager.finishOrder(orderId).subscribeOn(io.reactivex.schedulers.Schedulers.io());
        Intrinsics.checkNotNullExpressionValue(orderFinish, "subscribeOn(...)");
        return orderFinish;
    }
}

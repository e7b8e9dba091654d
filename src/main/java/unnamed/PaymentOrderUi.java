/*
 * Immutable holder of the values a payment order screen reads: order number, titles, status,
 * total, start and finish details, transaction rows, a payments message and a paid flag. The
 * constructor takes all nine values once, and every getter returns the stored reference unchanged,
 * so the fields are the only state.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentOrderUi {
    private final PaymentDetails detailsFinished;
    private final PaymentDetails detailsStarted;
    /**
     * Nullable Boolean, so it has three states: true, false, or null when the caller passes no
     * answer.
     */
    private final Boolean fullyPaid;
    private final String messagePayments;
    private final String orderNumber;
    private final String statusText;
    private final String titleOrderCreate;
    private final String totalCharged;
    private final List<TransactionUiItem> transactionUi;

    /**
     * Six parameters are checked against null here; statusText, detailsFinished and fullyPaid are
     * not, so their getters may return null.
     */
    public PaymentOrderUi(String orderNumber, String titleOrderCreate, String statusText, String totalCharged,
            PaymentDetails detailsStarted, PaymentDetails detailsFinished, List<TransactionUiItem> transactionUi,
            String messagePayments, Boolean fullyPaid) {
        Intrinsics.checkNotNullParameter(orderNumber, "orderNumber");
        Intrinsics.checkNotNullParameter(titleOrderCreate, "titleOrderCreate");
        Intrinsics.checkNotNullParameter(totalCharged, "totalCharged");
        Intrinsics.checkNotNullParameter(detailsStarted, "detailsStarted");
        Intrinsics.checkNotNullParameter(transactionUi, "transactionUi");
        Intrinsics.checkNotNullParameter(messagePayments, "messagePayments");
        this.orderNumber = orderNumber;
        this.titleOrderCreate = titleOrderCreate;
        this.statusText = statusText;
        this.totalCharged = totalCharged;
        this.detailsStarted = detailsStarted;
        this.detailsFinished = detailsFinished;
        // The list reference is stored as given, so later changes to the caller's list show
        // through getTransactionUi.
        this.transactionUi = transactionUi;
        this.messagePayments = messagePayments;
        this.fullyPaid = fullyPaid;
    }

    public final PaymentDetails getDetailsFinished() {
        return this.detailsFinished;
    }

    public final String getStatusText() {
        return this.statusText;
    }

    public final String getTotalCharged() {
        return this.totalCharged;
    }

    public final List<TransactionUiItem> getTransactionUi() {
        return this.transactionUi;
    }

    public final PaymentDetails getDetailsStarted() {
        return this.detailsStarted;
    }

    public final String getMessagePayments() {
        return this.messagePayments;
    }

    public final Boolean getFullyPaid() {
        return this.fullyPaid;
    }

    public final String getTitleOrderCreate() {
        return this.titleOrderCreate;
    }

    public final String getOrderNumber() {
        return this.orderNumber;
    }
}

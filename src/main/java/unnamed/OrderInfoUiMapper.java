/*
 * Builds the rent screen's PaymentOrderUi from one order response. Each transaction becomes a row
 * with its price formatted by AppUtils, its id and its check link, and the plan's payment messages
 * are joined into one text. The start and the finish each become a PaymentDetails with place,
 * address, date and time. Every timestamp is read with the one server pattern and rewritten
 * through DateFormatter.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import ru.sytetor.android.R;
import ru.sytetor.android.network.response.history.info.OrderIdInfoResponse;
import ru.sytetor.android.network.response.history.info.Transaction;
import ru.sytetor.android.network.response.history.info.Vending;
import ru.sytetor.android.network.response.location.id.Payment;

/** One rent from the server (GET orders/{id}) as its screen shows it. */
public final class OrderInfoUiMapper {
    /**
     * The input pattern for every DateFormatter call here; the output is dd.MM.yyyy for dates and
     * HH:mm for times.
     */
    private static final String SERVER_DATE = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";

    private final Context context;
    private final AppUtils utils;

    public OrderInfoUiMapper(Context context, AppUtils utils) {
        this.context = context;
        this.utils = utils;
    }

    public PaymentOrderUi map(OrderIdInfoResponse input) {
        List<TransactionUiItem> transactions = new ArrayList<>();
        for (Transaction transaction : input.getTransactions()) {
            transactions.add(new TransactionUiItem(utils.formatPrice(transaction.getAmount(), transaction.getCurrency()),
                    transaction.getId(), transaction.getCheckUrl()));
        }
        StringBuilder payments = new StringBuilder();
        for (Payment payment : input.getPlan().getPayments()) {
            // The newline is added only once the text is non-empty: messages A and B give "A\nB",
            // and a plan with no payments gives an empty string.
            payments.append(payments.length() == 0 ? "" : "\n").append(payment.getMessage());
        }
        // The finish is checked twice: a null finishedAt leaves out the title, and a null finished
        // vending leaves out the finish details.
        Vending finished = input.getFinishedVending();
        // Boolean.TRUE.equals makes a null wasSubscriptionUsed count as false.
        return new PaymentOrderUi(input.getId(), DateFormatter.INSTANCE.format(SERVER_DATE, "dd.MM.yyyy", input.getStartedAt()),
                input.getFinishedAt() == null ? null : context.getString(R.string.order_finish_title),
                utils.formatPrice(input.getTotalCharged().getAmount(), input.getTotalCharged().getCurrency()),
                details(input.getStartedVending(), input.getStartedAt()),
                finished == null ? null : details(finished, input.getFinishedAt()),
                transactions, payments.toString(), Boolean.TRUE.equals(input.getWasSubscriptionUsed()));
    }

    /**
     * Date and time both come from the same timestamp at, formatted twice with different output
     * patterns.
     */
    private static PaymentDetails details(Vending vending, String at) {
        return new PaymentDetails(vending.getDescription(), vending.getAddress(),
                DateFormatter.INSTANCE.format(SERVER_DATE, "dd.MM.yyyy", at), DateFormatter.INSTANCE.format(SERVER_DATE, "HH:mm", at));
    }
}

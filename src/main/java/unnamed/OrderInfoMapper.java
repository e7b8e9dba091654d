/*
 * Converts a network Order into an OrderInfo for display, reformatting the start date and the
 * charged total through the injected AppUtils and the date formatter.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import ru.sytetor.android.network.response.history.Order;

public final class OrderInfoMapper {
    private final AppUtils utils;

    public OrderInfo map(Order input) {
        Intrinsics.checkNotNullParameter(input, "input");
        Boolean wasSubscriptionUsed;
        // The start date goes from a full timestamp with milliseconds and zone to day.month.year,
        // and a null wasSubscriptionUsed becomes false.
        return new OrderInfo(input.getId(),
                DateFormatter.INSTANCE.format("yyyy-MM-dd'T'HH:mm:ss.SSSZ", "dd.MM.yyyy", input.getStarted_at()),
                utils.formatPrice(input.getTotalCharged().getAmount(),
                        input.getTotalCharged().getCurrency()),
                (wasSubscriptionUsed = input.getWasSubscriptionUsed()) != null && wasSubscriptionUsed
        );
    }

    public OrderInfoMapper(AppUtils utils) {
        super();
        Intrinsics.checkNotNullParameter(utils, "utils");
        this.utils = utils;
    }
}

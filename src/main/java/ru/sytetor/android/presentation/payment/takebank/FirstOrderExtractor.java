/*
 * Picks the first order from each socket order list the presenter receives, as one shared
 * function. The null check on the parameter throws at once for a null list, before any lookup
 * happens.
 */
package ru.sytetor.android.presentation.payment.takebank;

import java.util.List;

import kotlin.jvm.functions.Function1;

import ru.sytetor.android.network.socket.model.multi_banks.OrderSocket;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class FirstOrderExtractor extends Lambda<OrderSocket> implements Function1<List<? extends OrderSocket>, OrderSocket> {

    public static final FirstOrderExtractor INSTANCE = new FirstOrderExtractor();

    FirstOrderExtractor() {
        super(1);
    }

    @Override
    public final OrderSocket invoke(List<? extends OrderSocket> it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Later orders are ignored; the presenter skips an empty list (RxJava takes no null).
        return (OrderSocket) CollectionsKt.firstOrNull(it);
    }

}

package ru.sytetor.android.presentation.payment.takebank;

import java.util.List;

import kotlin.jvm.functions.Function1;

import ru.sytetor.android.network.socket.model.multi_banks.OrderSocket;

import unnamed.ArityLambda;
import unnamed.RuntimeChecks;
import unnamed.ListUtils;

/**
 * Reduces each socket order list to the one order this screen follows.
 */
final class FirstOrderExtractor extends ArityLambda<OrderSocket> implements Function1<List<? extends OrderSocket>, OrderSocket> {

    public static final FirstOrderExtractor INSTANCE = new FirstOrderExtractor();

    FirstOrderExtractor() {
        super(1);
    }

    @Override
    public final OrderSocket invoke(List<? extends OrderSocket> it) {
        RuntimeChecks.checkParameterNotNull(it, "it");
        // Later orders are ignored, and an empty list yields null instead of throwing.
        return (OrderSocket) ListUtils.firstOrNull(it);
    }

}

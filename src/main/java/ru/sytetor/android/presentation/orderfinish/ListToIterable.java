/*
 * Singleton Kotlin function object that rejects a null order list and returns the same list typed
 * as an Iterable, so flatMapIterable can emit the list's orders one at a time.
 */
package ru.sytetor.android.presentation.orderfinish;

import java.util.List;

import kotlin.jvm.functions.Function1;

import ru.sytetor.android.network.socket.model.multi_banks.OrderSocket;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
final class ListToIterable extends Lambda implements Function1 {
    public static final ListToIterable INSTANCE;

    ListToIterable() {
        super(1);
    }

    public final Iterable<OrderSocket> invoke(final List<OrderSocket> it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return (Iterable<OrderSocket>)it;
    }

    @Override
    public Object invoke(final Object o) {
        return invoke((List) o);
    }

    static {
        INSTANCE = new ListToIterable();
    }
}

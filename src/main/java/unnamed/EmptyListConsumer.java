/*
 * Kotlin function object that takes a list of PartnerSubscription, checks that it is non-null and
 * returns Unit. PartnersSubscriptionRepository uses its shared INSTANCE to throw away a loaded
 * list.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class EmptyListConsumer extends Lambda implements Function1 {
    public static final EmptyListConsumer INSTANCE = new EmptyListConsumer();

    EmptyListConsumer() {
        super(1);
    }

    /**
     * Nothing happens beyond the null check, so the list's contents are never read.
     */
    public final void consume(List<PartnerSubscription> list) {
        Intrinsics.checkNotNullParameter(list, "it");
    }

    @Override
    public Object invoke(Object o) {
        consume((List<PartnerSubscription>) o);
        return Unit.INSTANCE;
    }
}

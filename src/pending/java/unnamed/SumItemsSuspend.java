/*
 * Two-argument suspend block that totals the amount field of each AmountItem in a list. The list
 * arrives through create or invoke and is kept in items for invokeSuspend, which returns its
 * result directly.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class SumItemsSuspend extends dx6 implements sd2 {
    public Object items;

    public SumItemsSuspend(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SumItemsSuspend sumItemsSuspend = new SumItemsSuspend(continuation);
        sumItemsSuspend.items = obj;
        return sumItemsSuspend;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        List list = (List) obj;
        Continuation continuation = (Continuation) obj2;
        // A fresh instance is built for each call rather than reusing this one, then run with
        // Unit.
        SumItemsSuspend sumItemsSuspend = new SumItemsSuspend(continuation);
        sumItemsSuspend.items = list;
        return sumItemsSuspend.invokeSuspend(Unit.INSTANCE);
    }

    // Sum of all item amounts, or null when there is no list.
    @Override
    public final Object invokeSuspend(Object obj) {
        rx2.f();
        ex5.b(obj);
        List<AmountItem> list = (List) this.items;
        if (list != null) {
            // An empty list gives 0; a sum past the long range wraps.
            long total = 0L;
            for (AmountItem item : list) {
                total += item.amount;
            }
            return k30.e(total);
        }
        return null;
    }
}

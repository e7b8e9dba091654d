/*
 * One-argument function that returns null for every index and is the default content type factory
 * for IntervalContent. A non-Number argument throws ClassCastException on unboxing.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

final class NullTypeFunction
extends Lambda<Void>
implements Function1 {
    public static final NullTypeFunction INSTANCE = new NullTypeFunction();

    NullTypeFunction() {
        super(1);
    }

    @Override
    public Object invoke(Object p1) {
        return this.invoke(((Number) p1).intValue());
    }

    public final Void invoke(int index) {
        return null;
    }
}

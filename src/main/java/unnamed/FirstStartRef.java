/*
 * Property reference used by checkFirstStart; each get() reads the MainStore receiver's
 * isFirstStart flag, boxed as Boolean.
 */
package unnamed;

import kotlin.jvm.internal.PropertyReference0Impl;

final class FirstStartRef extends PropertyReference0Impl {
    FirstStartRef(Object receiver) { super(receiver, MainStore.class, "isFirstStart", "isFirstStart()Z", 0); }
    @Override
    public Object get() { return ((MainStore) receiver).isFirstStart(); }
}

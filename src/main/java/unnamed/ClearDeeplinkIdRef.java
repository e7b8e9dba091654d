/*
 * Property reference used by clearDeeplinkSingle; each get() reads the user id from the wrapped
 * PromoPreferences receiver.
 */
package unnamed;

import kotlin.jvm.internal.PropertyReference0Impl;

final class ClearDeeplinkIdRef extends PropertyReference0Impl {
    ClearDeeplinkIdRef(Object receiver) { super(receiver, PromoPreferences.class, "deeplinkId", "getDeeplinkId()Ljava/lang/String;", 0); }
    @Override
    public Object get() { return ((PromoPreferences) receiver).getUserId(); }
}

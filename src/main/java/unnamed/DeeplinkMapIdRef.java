/*
 * Property reference for clearDeeplinkMapSingle; get() returns the map id that saveDeeplinkMapId
 * stored in the PromoPreferences receiver.
 */
package unnamed;

import kotlin.jvm.internal.PropertyReference0Impl;

final class DeeplinkMapIdRef extends PropertyReference0Impl {
    DeeplinkMapIdRef(Object receiver) { super(receiver, PromoPreferences.class, "deeplinkMapId", "getDeeplinkMapId()Ljava/lang/String;", 0); }
    @Override
    public Object get() { return ((PromoPreferences) receiver).getMapId(); }
}

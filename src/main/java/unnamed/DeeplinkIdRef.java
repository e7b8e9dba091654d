/*
 * Property reference for getDeeplinkIdSingle; get() returns the user id held by the
 * PromoPreferences receiver.
 */
package unnamed;

import kotlin.jvm.internal.PropertyReference0Impl;

final class DeeplinkIdRef extends PropertyReference0Impl {
    DeeplinkIdRef(Object receiver) { super(receiver, PromoPreferences.class, "deeplinkId", "getDeeplinkId()Ljava/lang/String;", 0); }
    @Override
    public Object get() { return ((PromoPreferences) receiver).getUserId(); }
}

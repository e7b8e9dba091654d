/*
 * Property reference read by getDeeplinkParamsFlowable; get() returns the same getPromoCode value
 * that DeeplinkParamsRef reads.
 */
package unnamed;

import kotlin.jvm.internal.PropertyReference0Impl;

final class DeeplinkParamsTextRef extends PropertyReference0Impl {
    DeeplinkParamsTextRef(Object receiver) { super(receiver, PromoPreferences.class, "deeplinkParams", "getDeeplinkParams()Ljava/lang/String;", 0); }
    @Override
    public Object get() { return ((PromoPreferences) receiver).getPromoCode(); }
}

/*
 * Property reference read by loadDeeplinkParamsSingle; get() returns the promo code string from
 * the PromoPreferences receiver via getPromoCode.
 */
package unnamed;

import kotlin.jvm.internal.PropertyReference0Impl;

final class DeeplinkParamsRef extends PropertyReference0Impl {
    DeeplinkParamsRef(Object receiver) { super(receiver, PromoPreferences.class, "deeplinkParams", "getDeeplinkParams()Ljava/lang/String;", 0); }
    @Override
    public Object get() { return ((PromoPreferences) receiver).getPromoCode(); }
}

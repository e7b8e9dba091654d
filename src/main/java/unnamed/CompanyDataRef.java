/*
 * Property reference read by getCompanyDataSingle; get() loads the saved CompanyData from the
 * PromoPreferences receiver through loadPromoCode.
 */
package unnamed;

import kotlin.jvm.internal.PropertyReference0Impl;

final class CompanyDataRef extends PropertyReference0Impl {
    CompanyDataRef(Object receiver) { super(receiver, PromoPreferences.class, "deeplinkParamsCompanyData", "getDeeplinkParamsCompanyData()Lru/sytetor/android/presentation/splash/CompanyData;", 0); }
    @Override
    public Object get() { return ((PromoPreferences) receiver).loadPromoCode(); }
}

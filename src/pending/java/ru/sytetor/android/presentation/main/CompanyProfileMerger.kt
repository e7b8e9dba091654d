/*
 * Combiner for a company and a profile that saves the profile's phone and sends company properties
 * to the event tracker. It then returns the company argument unchanged.
 */
package ru.sytetor.android.presentation.main

import ru.sytetor.android.network.response.UserData
import unnamed.CompanyData

private class CompanyProfileMerger(
    private val `test`: MainPresenter,
    private val companyData: CompanyData,
    private val s: String,
) : Function2<CompanyData, UserData, CompanyData> {
    override fun invoke(
        company: CompanyData,
        profile: UserData,
    ): CompanyData {
        test.userRepository.savePhone(profile.attributes.phone)
        // Uses the companyData and s fixed at construction, not the company passed to invoke.
        test.eventTracker.setCompanyProperties(
            profile.attributes.isNewRegisteredUser,
            companyData,
            s,
            profile.attributes.phone,
        )
        return company
    }
}

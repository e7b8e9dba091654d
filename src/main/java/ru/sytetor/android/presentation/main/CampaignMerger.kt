/*
 * Merge step that returns the given company data unchanged without reading the confirm response.
 */
package ru.sytetor.android.presentation.main

import ru.sytetor.android.network.response.login.ConfirmResponse
import unnamed.CompanyData

object CampaignMerger : (ConfirmResponse, CompanyData) -> CompanyData {
    override fun invoke(response: ConfirmResponse, companyData: CompanyData): CompanyData {
        return companyData
    }
}

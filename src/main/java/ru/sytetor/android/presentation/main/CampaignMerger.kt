package ru.sytetor.android.presentation.main

import ru.sytetor.android.network.response.login.ConfirmResponse
import unnamed.CompanyData as CampaignData

object CampaignMerger : (ConfirmResponse, CampaignData) -> CampaignData {
    override fun invoke(response: ConfirmResponse, companyData: CampaignData): CampaignData {
        return companyData
    }
}

package unnamed

/** The user just signed in by a code: the access token and where they came from (the deeplink's company data). */
data class AuthUser(val token: String?, val companyData: CompanyData)

package unnamed

/** A country of the legal documents list (its code and name) with its documents. */
class CountyTerm(val countryCode: String, val name: String, val terms: List<TermModel>)

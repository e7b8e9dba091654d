package unnamed

/** A tap on a document of the legal documents list: the country (its code) and the document. */
data class TermClickEvent(val countryCode: String, val term: TermModel)

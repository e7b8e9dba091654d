package unnamed

/** A legal document as ReadAgreementsFragment shows it: its title text and its HTML. */
class Agreements(val text: String, val html: String)

package unnamed

/** A country in the phone code picker: its name, its phone code and its ISO code. */
data class CountryItem(val code: String, val name: String, val langCode: String)

package unnamed

/** A titled part of the phone code picker's list (popular countries, all countries, search results). */
data class CountrySection(val title: String, val items: List<CountryItem>)

/*
 * Builds the country list from the bundled countries XML resource with a pull parser, making one
 * Country from the attributes of each country start tag. getCountries reports each failure to the
 * EventTracker and then rethrows it wrapped in CountriesProviderException. XML parse errors and
 * read errors are reported with different error types.
 */
package ru.sytetor.android.presentation.country

import android.content.Context
import java.io.IOException
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import ru.sytetor.android.R
import unnamed.EventTracker
import unnamed.ErrorType

class XmlCountriesProvider(
    private val analyticsManager: EventTracker,
    private val context: Context
) : CountriesProvider() {

    @Throws(CountriesProvider.CountriesProviderException::class)
    override fun getCountries(): MutableList<Country> =
        try {
            parseXml(context)
        } catch (e: XmlPullParserException) {
            // report the xml parsing error
            analyticsManager.trackError(e.localizedMessage, ErrorType.UNEXPECTED_RESPONSE, null, null, null)
            // XmlPullParserException is reported as UNEXPECTED_RESPONSE, and IOException below as
            // OTHER_API_ERROR.
            throw CountriesProvider.CountriesProviderException(e)
        } catch (e: IOException) {
            // report the read error
            analyticsManager.trackError(e.localizedMessage, ErrorType.OTHER_API_ERROR, null, null, null)
            throw CountriesProvider.CountriesProviderException(e)
        }

    companion object {
        private const val COUNTRY_TAG = "country"
        private const val CODE_ATTR = "code"
        private const val PHONE_CODE_ATTR = "phone_code"
        private const val MAX_LENGTH_ATTR = "max_length"
        private const val MIN_LENGTH_ATTR = "min_length"

        @Throws(XmlPullParserException::class, IOException::class)
        private fun parseXml(context: Context): MutableList<Country> {
            val parser = context.resources.getXml(R.xml.countries)
            val countryList: MutableList<Country> = ArrayList()
            try {
            // Steps through every parser event until the end of the document. Any start tag named
            // "country" is parsed at whatever depth it appears, and all other events are skipped.
            while (parser.eventType != XmlPullParser.END_DOCUMENT) {
                if (parser.eventType == XmlPullParser.START_TAG) {
                    if (parser.name == COUNTRY_TAG) {
                        val country = parseCountry(parser)
                        countryList.add(country)
                    }
                }
                parser.next()
            }
            return countryList
            } finally {
                // Closes the resource parser whether parsing returns normally or throws.
                parser.close()
            }
        }

        @Throws(XmlPullParserException::class)
        private fun parseCountry(parser: XmlPullParser): Country {
            val builder = Country.CountryBuilder()
            // Attributes with other names are ignored, and a missing attribute leaves the
            // builder's setting unset.
            for (i in 0 until parser.attributeCount) {
                val name = parser.getAttributeName(i)
                val value = parser.getAttributeValue(i)
                if (name == CODE_ATTR) {
                    builder.setCode(value)
                } else if (name == PHONE_CODE_ATTR) {
                    // The phone code is stored through setName.
                    builder.setName(value)
                } else if (name == MAX_LENGTH_ATTR) {
                    // value.toInt() throws NumberFormatException on a non-integer value, which
                    // propagates unwrapped.
                    builder.setFlagResId(value.toInt())
                } else if (name == MIN_LENGTH_ATTR) {
                    builder.setPhoneLength(value.toInt())
                }
            }
            return builder.build()
        }
    }

}

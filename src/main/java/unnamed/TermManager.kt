package unnamed

import android.content.Context
import io.reactivex.Single
import ru.sytetor.android.R

/**
 * The legal documents by country: the user agreement of each country that the documents screen
 * knows (RU, KZ, KG), read from the server as the static data of type agreement_<country code>.
 */
class TermManager(private val context: Context) {
    fun getTerms(): Single<List<CountyTerm>> = Single.fromCallable {
        listOf(CountryCode.RU, CountryCode.KZ, CountryCode.KG).mapIndexed { index, country ->
            CountyTerm(
                country.code, context.getString(country.countryName),
                listOf(TermModel(index + 1, context.getString(R.string.user_agreement_policy), "agreement_" + country.code.lowercase()))
            )
        }
    }
}

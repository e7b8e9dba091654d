/*
 * Records CountryCardView calls as commands through CommandViewState. It keeps the country list
 * and the dialog for a recreated view, and passes the other calls only to views attached at the
 * time.
 */
package unnamed

import io.reactivex.subjects.PublishSubject
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import ru.sytetor.android.presentation.country.card.CountryCardView

/** Moxy view state of CountryCardView (the phone code picker), with the strategies its methods declare. */
class CountryCardViewState : CommandViewState<CountryCardView>(), CountryCardView {
    private val single = AddToEndSingleStrategy::class.java
    private val skip = SkipStrategy::class.java

    /**
     * The command captures both the sections and the selection subject, so a recreated view gets
     * the same subject reference back with the list.
     */
    override fun showCountries(countries: List<CountrySection>?, query: PublishSubject<CountryItem>?) =
        command("showCountries", single) { it.showCountries(countries, query) }

    /**
     * close is skipped, so a view attached afterwards is not closed again.
     */
    override fun close() = command("close", skip) { it.close() }

    override fun onCountryChanged(code: String?, currentLocale: Int?) = command("onCountryChanged", skip) { it.onCountryChanged(code, currentLocale) }

    override fun showMessage(message: String?) = command("showMessage", skip) { it.showMessage(message) }

    override fun showDialogMessage(message: String?, code: Int?, title: String?) =
        command("showDialogMessage", single) { it.showDialogMessage(message, code, title) }
}

/*
 * Sits between a presenter and its attached PickCountryView instances: each showCountries call is
 * wrapped in a command, passed through the view state's command queue and forwarded to every
 * attached view.
 */
package unnamed;

import java.util.LinkedHashMap;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SkipStrategy;
import ru.sytetor.android.presentation.country.Country;

public class PickCountryViewState extends MvpViewState<PickCountryView> implements PickCountryView {

    public class PresentCountriesCommand extends ViewCommand<PickCountryView> {
        public final LinkedHashMap<String, Country> countries;

        PresentCountriesCommand(LinkedHashMap<String, Country> linkedHashMap) {
            // SkipStrategy keeps the command out of replay, so a view attached later does not
            // receive these countries.
            super("showCountries", SkipStrategy.class);
            this.countries = linkedHashMap;
        }

        @Override
        public void apply(PickCountryView countriesView) {
            countriesView.showCountries(this.countries);
        }
    }

    @Override
    public void showCountries(LinkedHashMap<String, Country> linkedHashMap) {
        PresentCountriesCommand presentCountriesCommand = new PresentCountriesCommand(linkedHashMap);
        // beforeApply runs even when no view is attached; the early return then skips delivery and
        // afterApply, so the list is dropped.
        this.viewCommands.beforeApply(presentCountriesCommand);
        if (this.hasNotView()) {
            return;
        }
        for (PickCountryView view : this.views) {
            view.showCountries(linkedHashMap);
        }
        this.viewCommands.afterApply(presentCountriesCommand);
    }
}

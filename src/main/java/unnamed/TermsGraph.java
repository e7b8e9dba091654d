/*
 * The object builds the terms section's shared objects once: a TermManager over the application, a
 * StaticDataManager over the API service and one EventSubjects bus. putInjectors then adds one
 * factory per fragment class to the given map. Each factory's injector makes a new presenter for
 * each fragment it injects, so the presenters are per fragment while the bus and the managers are
 * shared. The router and the event tracker are read from the component at injection time.
 */
package unnamed;

import android.app.Application;

import java.util.Map;

import javax.inject.Provider;

import dagger.android.AndroidInjector;

import ru.sytetor.android.network.api.ApiService;
import ru.sytetor.android.presentation.modal.faq.FaqPresenter;
import ru.sytetor.android.presentation.modal.faq.FaqStaticFragment;
import ru.sytetor.android.presentation.modal.terms.TermsFragment;
import ru.sytetor.android.presentation.modal.terms.TermsPresenter;
import ru.sytetor.android.presentation.terms.card.TermsCardFragment;
import ru.sytetor.android.presentation.terms.card.TermsCardPresenter;
import ru.sytetor.android.presentation.terms.countries.ChooseCountryTermsFragment;
import ru.sytetor.android.presentation.terms.countries.ChooseCountryTermsPresenter;
import ru.sytetor.android.presentation.terms.documents.ReadAgreementsFragment;
import ru.sytetor.android.presentation.terms.documents.ReadAgreementsPresenter;

/**
 * The legal documents' part of the object graph (DaggerAppComponent, section "terms"): the user
 * agreement row, the documents by country and one document, over one bus that their presenters
 * share; the FAQ list of the static info pages. The main screen's singletons are taken from the
 * component.
 */
final class TermsGraph {
    private final DaggerAppComponent component;
    private final TermManager termManager;
    private final StaticDataManager staticDataManager;
    /**
     * The same bus instance goes to the TermsCard, ChooseCountryTerms and ReadAgreements
     * presenters, and sharing it is what links them.
     */
    private final EventSubjects termsBusEvent = new EventSubjects();

    TermsGraph(DaggerAppComponent component, Application application, ApiService apiService) {
        this.component = component;
        // The Application serves as the Context from which TermManager reads the country and
        // document names.
        this.termManager = new TermManager(application);
        // This one StaticDataManager is shared by ReadAgreementsPresenter and FaqPresenter.
        this.staticDataManager = new StaticDataManager(apiService);
    }

    void putInjectors(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactories) {
        // Each entry has three layers: a Provider lambda returns a factory, the factory returns an
        // injector for the fragment, and that injector sets a new presenter. For TermsFragment,
        // the router is taken from component.screenCicerone when the fragment is injected.
        injectorFactories.put(TermsFragment.class, () -> (AndroidInjector.Factory<TermsFragment>) fragment -> instance ->
                instance.presenter = new TermsPresenter(component.screenCicerone.getRouter()));
        // This fragment and the next two get their presenter through an injectPresenter helper
        // instead of a direct field assignment.
        injectorFactories.put(TermsCardFragment.class, () -> (AndroidInjector.Factory<TermsCardFragment>) fragment -> instance ->
                TermsCardFragmentInjector.injectPresenter(instance, new TermsCardPresenter(termsBusEvent, component.eventTracker(),
                        component.screenCicerone.getRouter())));
        injectorFactories.put(ChooseCountryTermsFragment.class, () -> (AndroidInjector.Factory<ChooseCountryTermsFragment>) fragment -> instance ->
                ChooseCountryTermsFragmentInjector.injectPresenter(instance, new ChooseCountryTermsPresenter(termManager, termsBusEvent)));
        injectorFactories.put(ReadAgreementsFragment.class, () -> (AndroidInjector.Factory<ReadAgreementsFragment>) fragment -> instance ->
                ReadAgreementsFragmentMembersInjector.injectPresenter(instance, new ReadAgreementsPresenter(component.eventTracker(),
                        staticDataManager, termsBusEvent)));
        injectorFactories.put(FaqStaticFragment.class, () -> (AndroidInjector.Factory<FaqStaticFragment>) fragment -> instance ->
                instance.presenter = new FaqPresenter(component.screenCicerone.getRouter(), staticDataManager));
    }
}

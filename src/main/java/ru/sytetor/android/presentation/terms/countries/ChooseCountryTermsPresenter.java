/*
 * Loads the country term list and sends it to the view together with the shared click subject.
 * Back taps are forwarded onto the bus's unit subject, where the card presenter handles them.
 */
package ru.sytetor.android.presentation.terms.countries;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import moxy.InjectViewState;

import ru.sytetor.android.presentation.base.BasePresenter;

import unnamed.CountyTerm;
import unnamed.EventSubjects;
import unnamed.TermManager;

@InjectViewState
public final class ChooseCountryTermsPresenter extends BasePresenter<ChooseCountryView> {
    private final TermManager termManager;
    private final EventSubjects termsBusEvent;

    public ChooseCountryTermsPresenter(TermManager termManager, EventSubjects termsBusEvent) {
        this.termManager = termManager;
        this.termsBusEvent = termsBusEvent;
    }

    @Override
    public void attachView(ChooseCountryView view) {
        super.attachView(view);
        // The list is fetched on an io thread and delivered on the main thread, because
        // showCountries touches views.
        Single<List<CountyTerm>> single = termManager.getTerms()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        // This runs on every attachView, so each re-attach fetches the list again. Because
        // showCountries uses Skip, only the view attached at that moment receives the result.
        BasePresenter.safeSubscribe(this, single, null, new Function1<List<CountyTerm>, Unit>() {
            @Override
            public Unit invoke(List<CountyTerm> list) {
                getViewState().showCountries(list, termsBusEvent.getEventSubject());
                return Unit.INSTANCE;
            }
        }, 1, null);
    }

    public final void emitBackClick() {
        termsBusEvent.getUnitSubject().onNext(Unit.INSTANCE);
    }
}

/*
 * Coordinates the terms screen through a shared event bus. When a view attaches, the presenter
 * listens for a back signal, which resets navigation, and for term clicks. Each click is logged to
 * analytics by country and then opens the chosen agreement. The country list is requested once, in
 * the constructor, through the view state.
 */
package ru.sytetor.android.presentation.terms.card;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import moxy.InjectViewState;

import ru.sytetor.android.presentation.base.BasePresenter;

import unnamed.CountryCode;
import unnamed.EventSubjects;
import unnamed.EventTracker;
import unnamed.ScreenNavigator;
import unnamed.TermClickEvent;
import unnamed.TermModel;

@InjectViewState
public final class TermsCardPresenter extends BasePresenter<TermsCardView> {
    private final EventSubjects termsBusEvent;
    private final EventTracker analyticsManager;
    private final ScreenNavigator router;

    public TermsCardPresenter(EventSubjects termsBusEvent, EventTracker analyticsManager, ScreenNavigator router) {
        this.termsBusEvent = termsBusEvent;
        this.analyticsManager = analyticsManager;
        this.router = router;
        // This runs before any view exists, so the view state holds the command and delivers it
        // when a view attaches.
        getViewState().showCountryChooser();
    }

    @Override
    public void attachView(TermsCardView view) {
        super.attachView(view);
        // A back signal comes from the country list through its presenter's emitBackClick and
        // makes the router reset. Both subscriptions are made again on each attachView.
        BasePresenter.safeViewSubscribe(this, termsBusEvent.getUnitSubject(), null, null, new Function1<Unit, Unit>() {
            @Override
            public Unit invoke(Unit unit) {
                navigateBack();
                return Unit.INSTANCE;
            }
        }, 3, null);
        BasePresenter.safeViewSubscribe(this, termsBusEvent.getEventSubject(), null, null, new Function1<TermClickEvent, Unit>() {
            @Override
            public Unit invoke(TermClickEvent event) {
                // An unknown code gives null and skips tracking, and any country other than RU, KZ
                // or KG also logs nothing, yet the agreement still opens. For example, a KZ click
                // logs legal_doc_kaz_agreement and then calls showAgreement.
                CountryCode country = CountryCode.Companion.fromCode(event.getCountryCode());
                if (country != null) {
                    switch (country) {
                        case RU:
                            analyticsManager.trackEvent("legal_doc_rus_agreement");
                            break;
                        case KZ:
                            analyticsManager.trackEvent("legal_doc_kaz_agreement");
                            break;
                        case KG:
                            analyticsManager.trackEvent("legal_doc_kg_agreement");
                            break;
                        default:
                            break;
                    }
                }
                openAgreement(event.getTerm());
                return Unit.INSTANCE;
            }
        }, 3, null);
    }

    private void navigateBack() {
        router.reset();
    }

    private void openAgreement(TermModel agreement) {
        // Only the document's part URL is sent, and the fragment builds the document screen from
        // it.
        getViewState().showAgreement(agreement.getPartStaticUrl());
    }
}

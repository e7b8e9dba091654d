/*
 * Walks the legal documents screens inside the main activity. openDocument selects nav_terms
 * through the presenter, taps the terms layout to open the card fragment, and waits until the
 * card's child container shows the country list with six rows. It then checks their texts, taps
 * one row and waits for the document fragment. shownIn reads that child container, so each step
 * relies on the one before having replaced it. One test serves a stored agreement from the test
 * backend and checks its text, its request and that the button returns to the terms screen. The
 * other opens a document for which no static data is stored and expects the loading-error text.
 */
package ru.sytetor.android.presentation.terms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import ru.sytetor.android.BackendTest;
import ru.sytetor.android.R;
import ru.sytetor.android.presentation.main.DrawerMainActivity;
import ru.sytetor.android.presentation.modal.terms.TermsFragment;
import ru.sytetor.android.presentation.profile.AppDriver;
import ru.sytetor.android.presentation.terms.card.TermsCardFragment;
import ru.sytetor.android.presentation.terms.countries.ChooseCountryTermsFragment;
import ru.sytetor.android.presentation.terms.documents.ReadAgreementsFragment;

/**
 * The legal documents (the main screen's nav_terms): the user agreement, the documents by
 * country, one country's document as the server serves it, and back.
 */
@RunWith(RobolectricTestRunner.class)
public class TermsTest extends BackendTest {

    /** Opens the documents by country and taps the document in this row of their list. */
    private static TermsCardFragment openDocument(DrawerMainActivity activity, int row) {
        // Each step waits for the screen the previous action should open, since shownIn and
        // AppDriver.shown read whatever fragment is there at that moment.
        activity.presenter.selectScreen("nav_terms", "");
        AppDriver.waitUntil(() -> AppDriver.shown(activity) instanceof TermsFragment);
        ((TermsFragment) AppDriver.shown(activity)).getBinding().layout.performClick();
        AppDriver.waitUntil(() -> AppDriver.shown(activity) instanceof TermsCardFragment);
        TermsCardFragment card = (TermsCardFragment) AppDriver.shown(activity);
        // Six children are three countries, each followed by its agreement row, as the text check
        // below lists.
        AppDriver.waitUntil(() -> shownIn(card) instanceof ChooseCountryTermsFragment
                && ((ChooseCountryTermsFragment) shownIn(card)).getBinding().recyclerCountries.getChildCount() == 6);
        RecyclerView countries = ((ChooseCountryTermsFragment) shownIn(card)).getBinding().recyclerCountries;
        assertEquals("Россия\nПользовательское соглашение\nКазахстан\nПользовательское соглашение\n"
                + "Кыргызстан\nПользовательское соглашение\n", AppDriver.texts(countries));
        countries.getChildAt(row).performClick();
        AppDriver.waitUntil(() -> shownIn(card) instanceof ReadAgreementsFragment);
        return card;
    }

    private static Fragment shownIn(TermsCardFragment card) {
        // Reads the card's own child container, not the activity's, so it sees the screens nested
        // inside the card.
        return card.getChildFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    @Test
    public void aCountrysAgreementIsReadFromTheServerAndClosed() {
        backend.profile.setStaticData("agreement_kz", "Пользовательское соглашение (Казахстан)", "<p>Условия аренды</p>");
        DrawerMainActivity activity = AppDriver.start(null);
        // Rows 0 to 5 alternate country and agreement, so row 3 is the agreement under Казахстан,
        // matching the agreement_kz data stored above.
        TermsCardFragment card = openDocument(activity, 3);

        ReadAgreementsFragment document = (ReadAgreementsFragment) shownIn(card);
        AppDriver.waitUntil(() -> document.getBinding().bodyText.getText().length() > 0);
        // bodyText is expected to show the document's title and titleText its HTML body rendered
        // as text.
        assertEquals("Пользовательское соглашение (Казахстан)", document.getBinding().bodyText.getText().toString());
        // trim removes the whitespace left around the text when the paragraph tags are rendered.
        assertEquals("Условия аренды", document.getBinding().titleText.getText().toString().trim());
        assertTrue(backend.requests.contains("GET /static_data/agreement_kz"));

        document.getBinding().button.performClick();
        // Advances the main looper by one second and runs what is due, so the return to the terms
        // screen finishes before it is checked.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(AppDriver.shown(activity) instanceof TermsFragment);
    }

    @Test
    public void aDocumentTheServerLacksShowsTheLoadingError() {
        DrawerMainActivity activity = AppDriver.start(null);
        // Row 5 is the agreement under Кыргызстан, for which this test stores no static data.
        TermsCardFragment card = openDocument(activity, 5);

        ReadAgreementsFragment document = (ReadAgreementsFragment) shownIn(card);
        String error = activity.getString(R.string.error_on_loading_agreements);
        // Waits for the error string in titleText, while bodyText must stay empty.
        AppDriver.waitUntil(() -> error.equals(document.getBinding().titleText.getText().toString()));
        assertEquals("", document.getBinding().bodyText.getText().toString());
    }
}

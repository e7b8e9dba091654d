/*
 * A guest opens the FAQ from the drawer, and the web view loads the FAQ page's address.
 */
package ru.sytetor.android.presentation.profile;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import ru.sytetor.android.BackendTest;
import ru.sytetor.android.R;
import ru.sytetor.android.presentation.main.DrawerMainActivity;
import ru.sytetor.android.presentation.webview.WebViewFragment;

import unnamed.PageType;

/** The drawer's Вопросы и ответы opens the site's FAQ page in the app's web view. */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest extends BackendTest {

    @Test
    public void faqOpensInTheWebView() {
        // A null token starts the app with no signed-in user.
        DrawerMainActivity activity = AppDriver.start(null);
        AppDriver.openMenuItem(activity, R.string.nav_item_faq);

        AppDriver.waitUntil(() -> AppDriver.shown(activity) instanceof WebViewFragment);
        WebViewFragment page = (WebViewFragment) AppDriver.shown(activity);
        // The shadow records the last URL the web view was told to load, which is compared with
        // the FAQ page type's string.
        assertEquals(PageType.FAQ.toString(), Shadows.shadowOf(page.getBinding().webView).getLastLoadedUrl());
    }
}

package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.sytetor.android.presentation.webview.WebViewFragment

/** An information page ("how it works"): the page's address (an InfoSection or InfoType) in the in-app web view, under headerText. */
class InfoScreen(private val type: String, private val headerText: String = "") : FragmentScreen {
    override fun createFragment(factory: FragmentFactory): Fragment = WebViewFragment.newInstance(type, headerText)
}

/** The site's information pages about subscriptions; toString() is the page's address, as PageType's. */
enum class InfoSection(private val path: String) {
    PARTNERS_SUBSCRIPTION("partners-subscription"),
    SUBSCRIPTION_INFO("subscription");

    override fun toString(): String = PageType.siteUrl() + path
}

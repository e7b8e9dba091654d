package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.sytetor.android.presentation.webview.WebViewFragment

/**
 * Title defaults to empty, and both values go unchanged to WebViewFragment.newInstance.
 */
class WebViewScreenKey(private val url: String, private val title: String = "") : FragmentScreen {

    /** Each page is a screen of its own (the FAQ, a pricing page): its key names the page. */
    override val screenKey: String get() = url

    override fun createFragment(factory: FragmentFactory): Fragment {
        return WebViewFragment.newInstance(url, title)
    }
}

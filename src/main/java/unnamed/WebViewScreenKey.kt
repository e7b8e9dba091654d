package unnamed

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen

/**
 * Title defaults to empty, and both values go unchanged to WebViewFragment (as its url and title
 * arguments, what WebViewFragment.newInstance sets).
 */
class WebViewScreenKey(private val url: String, private val title: String = "") : FragmentScreen {

    override fun createFragment(factory: FragmentFactory): Fragment {
        return factory.instantiateByName(
            "ru.sytetor.android.presentation.webview.WebViewFragment",
            bundleOf("url" to url, "title" to title)
        )
    }
}

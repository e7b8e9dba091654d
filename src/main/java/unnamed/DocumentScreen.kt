package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.sytetor.android.presentation.terms.documents.ReadAgreementsFragment

/** One document of the legacy documents list, read from the server as the static data of its type (the page shows the server's title). */
class DocumentScreen(private val content: String, title: String) : FragmentScreen {
    override fun createFragment(factory: FragmentFactory): Fragment = ReadAgreementsFragment.newInstance(content)
}

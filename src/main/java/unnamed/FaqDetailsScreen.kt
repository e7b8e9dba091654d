/*
 * Builds the FAQ answer page and passes the question and the styled answer text through the
 * fragment's arguments. The fragment reads them back for its toolbar title and its body. Because
 * the values are kept in arguments, they survive fragment recreation.
 */
package unnamed

import android.os.Bundle
import android.text.Spanned
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.sytetor.android.databinding.FragmentFaqContentBinding

/** One answer of the FAQ: its question as the title, its text. */
class FaqDetailsScreen(private val header: String, private val text: Spanned) : FragmentScreen {
    override fun createFragment(factory: FragmentFactory): Fragment = FaqDetailsFragment().apply {
        arguments = Bundle().apply {
            putString(FaqDetailsFragment.HEADER, header)
            // putCharSequence keeps the Spanned styling of the answer.
            putCharSequence(FaqDetailsFragment.TEXT, text)
        }
    }
}

/** The answer's page (fragment_faq_content). */
class FaqDetailsFragment : BaseBindingFragment<FragmentFaqContentBinding>(FragmentFaqContentBinding::inflate), MapStateListener {
    /**
     * A missing header gives an empty title.
     */
    override fun toolbarItem(): ToolbarItem = ToolbarItem(requireArguments().getString(HEADER).orEmpty(), TopBarIcon.CLOSE)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.text.text = requireArguments().getCharSequence(TEXT)
    }

    /**
     * These argument keys are shared by the screen that writes them and the fragment that reads
     * them.
     */
    companion object {
        const val HEADER = "header"
        const val TEXT = "text"
    }
}

/*
 * A FAQ list row that shows an answer's styled text, using the same fragment_faq_content layout as
 * the question rows and the answer page.
 */
package unnamed

import android.text.Spanned
import android.view.View
import com.xwray.groupie.viewbinding.BindableItem
import ru.sytetor.android.R
import ru.sytetor.android.databinding.FragmentFaqContentBinding

/** The answer under a question of the FAQ list. */
class HeaderItem(private val text: Spanned) : BindableItem<FragmentFaqContentBinding>() {
    override fun getLayout(): Int = R.layout.fragment_faq_content

    override fun initializeViewBinding(view: View): FragmentFaqContentBinding = FragmentFaqContentBinding.bind(view)

    override fun bind(viewBinding: FragmentFaqContentBinding, position: Int) {
        viewBinding.text.text = text
    }
}

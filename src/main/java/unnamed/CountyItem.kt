/*
 * Shows one legal document as a Groupie row that displays the term's name. A tap emits a
 * TermClickEvent pairing the row's country code with that term to the shared subject.
 */
package unnamed

import android.view.View
import com.xwray.groupie.viewbinding.BindableItem
import io.reactivex.subjects.PublishSubject
import ru.sytetor.android.R
import ru.sytetor.android.databinding.TermDocumentItemBinding

/** A document row of the legal documents list; a tap publishes it with its country's code. */
class CountyItem(
    private val countryCode: String,
    private val term: TermModel,
    private val onTermClickSubject: PublishSubject<TermClickEvent>
) : BindableItem<TermDocumentItemBinding>() {
    override fun getLayout(): Int = R.layout.term_document_item

    override fun initializeViewBinding(view: View): TermDocumentItemBinding = TermDocumentItemBinding.bind(view)

    override fun bind(viewBinding: TermDocumentItemBinding, position: Int) {
        viewBinding.text.text = term.name
        // The listener is set on each bind, replacing any listener left on a recycled view by an
        // earlier row.
        viewBinding.root.setOnClickListener { onTermClickSubject.onNext(TermClickEvent(countryCode, term)) }
    }
}

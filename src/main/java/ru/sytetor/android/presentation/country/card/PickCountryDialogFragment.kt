/*
 * Shows a searchable country list in a bottom sheet as the Moxy view of
 * PickCountryDialogPresenter. Search text goes to the presenter after a pause, and the presenter
 * answers with showCountries. Each section item also gets the subject the presenter watches for
 * picks, and the presenter ends the dialog through close.
 */
package ru.sytetor.android.presentation.country.card

import android.os.Bundle
import android.view.View
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.textChanges
import com.xwray.groupie.GroupieAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip
import ru.sytetor.android.R
import ru.sytetor.android.databinding.FragmentPickCountryDialogBinding
import unnamed.BaseBottomSheetFragment
import unnamed.CountryItem
import unnamed.CountrySection
import unnamed.CountrySectionItem
import io.reactivex.subjects.PublishSubject
import unnamed.SpaceItemDecoration

class PickCountryDialogFragment : BaseBottomSheetFragment<FragmentPickCountryDialogBinding>(
    FragmentPickCountryDialogBinding::inflate
), CountryCardView {

    @InjectPresenter
    lateinit var presenter: PickCountryDialogPresenter

    @ProvidePresenter
    fun bindPickCountryDialogPresenter() = presenter

    override fun onCountryChanged(code: String?, currentLocale: Int?) = Unit

    override fun close() {
        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            countryList.adapter = GroupieAdapter()
            countryList.addItemDecoration(
                SpaceItemDecoration(
                    resources.getDimensionPixelSize(R.dimen.country_divider_view_margin)
                )
            )
        }

        // Clears the query instead of dismissing. The cleared text flows through the search stream
        // below, so after 500 ms the presenter gets a blank query and shows the full list again.
        binding.closeButton.clicks()
            .observeOn(AndroidSchedulers.mainThread())
            .safeSubscribeDefault {
                binding.searchInput.text?.clear()
            }

        // The starting text is skipped because the presenter already shows the full list on
        // attach. Repeated text is dropped, and a search runs 500 ms after the last keystroke.
        // Results are handled on the main thread because debounce emits on a computation thread.
        binding.searchInput.textChanges()
            .skipInitialValue()
            .distinctUntilChanged()
            .debounce(500L, TimeUnit.MILLISECONDS)
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .safeSubscribeDefault {
                presenter.searchCountries(it.toString())
            }
    }

    /**
     * Skip keeps this message out of the view state, so it is not replayed when the view
     * reattaches.
     */
    @Skip
    override fun showMessage(message: String?) {
        super<CountryCardView>.showMessage(message)
    }

    /**
     * Only the latest dialog message is kept in the view state and replayed on reattach.
     */
    @AddToEndSingle
    override fun showDialogMessage(message: String?, code: Int?, title: String?) {
        super<CountryCardView>.showDialogMessage(message, code, title)
    }

    override fun showCountries(
        countryListData: List<CountrySection>,
        onCountrySelectedObject: PublishSubject<CountryItem>
    ) {
        // Depends on the GroupieAdapter set in onViewCreated. Clearing it first makes each call
        // replace the whole list.
        val adapter = binding.countryList.adapter as GroupieAdapter
        adapter.clear()

        countryListData.forEach {
            adapter.add(CountrySectionItem(it, onCountrySelectedObject))
        }
    }
}

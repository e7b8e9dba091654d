/*
 * Bottom sheet that lists countries with checkboxes and a search field, and sends the user's
 * choices to CountrySelectionViewModel as intents. The view model answers with state, which
 * renderState turns into list contents, error dialogs and loading visibility. It also sends
 * one-shot effects, which renderUiEffect handles by closing, cancelling, or re-marking the
 * selected row through payload rebinds. The adapter and scroll listener are wired up in
 * viewCreated, and the listener is removed in onDestroyView.
 */
package unnamed

import android.widget.CheckBox
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import android.annotation.SuppressLint
import ru.sytetor.android.R
import ru.sytetor.android.databinding.DialogSelectionCountryBinding
import ru.sytetor.android.databinding.ItemCountryBinding
import ru.sytetor.android.presentation.main.DrawerMainActivity
import ru.sytetor.android.presentation.payment.card.PaymentZone

class CountrySelectionDialog2 : BaseBindingBottomSheet<DialogSelectionCountryBinding, CountrySelectionViewModel, CountrySelectionUiEffect, CountrySelectionState>(
    false,
    R.layout.dialog_selection_country,
    DialogSelectionCountryBinding::bind
) {

    override val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        viewModelFactory.create(CountrySelectionViewModel::class.java)
    }

    private val adapter by SmartListAdapterDelegate.create<CountryPresentationModel>()
        .setDiffUtil(CountryPresentationModel.diffCallback)
        .viewHolder(
            layoutId = R.layout.item_country,
            binding = ItemCountryBinding::bind,
            bind = { item, _, payloads ->
                when {
                    // A payload-only rebind updates just the checkbox from the newest payload and
                    // leaves image and label untouched; a bind without such a payload fills the
                    // whole row.
                    payloads.any { it is CountryItemPayload } ->
                        checkBox.isChecked = (payloads.last() as CountryItemPayload).isSelected

                    else -> {
                        image.setImageDrawable(ViewUtils.getDrawable(requireContext(), item.image))
                        label.text = item.country
                        checkBox.isChecked = item.isSelected
                    }
                }
            },
            listeners = *arrayOf(
                SmartListAdapterDelegate.Listener.click(R.id.checkBox) {
                    // The checkbox has already toggled when the click arrives: becoming checked
                    // requests a toggle, while unchecking re-checks it, so a selected country
                    // cannot be cleared from its own box.
                    val checkBox = this as CheckBox
                    when (checkBox.isChecked) {
                        true -> viewModel.intent(CountrySelectionIntent.ToggleCountry(it))
                        false -> checkBox.isChecked = true
                    }
                }
            )
        )


    override fun onBehaviorCreated(behavior: BottomSheetBehavior<*>) = with(behavior) {
        super.onBehaviorCreated(this)
        // With fit-to-contents off and the expanded state forced, the sheet opens fully; the
        // root's minimum height comes from percentOf(displaySize, 92.0).
        this.isFitToContents = false
        state = BottomSheetBehavior.STATE_EXPANDED
        binding.root.minHeight = percentOf(displaySize, 92.0)
    }

    override fun DialogSelectionCountryBinding.renderState(
        state: CountrySelectionState
    ): Unit = state.run {
        // unknownError wins over httpErrorMessage, so at most one error dialog is shown per
        // rendered state; the HTTP dialog's callback sends ErrorDismissed.
        when {
            unknownError -> showErrorDialog()

            httpErrorMessage != null -> {
                showErrorDialog(httpErrorMessage) {
                    viewModel.intent(CountrySelectionIntent.ErrorDismissed)
                }
            }
        }

        this@renderState.apply {
            // Confirm stays disabled until at least one country is selected and loading has
            // finished.
            tvBottomText.isEnabled = state.countries.any { it.isSelected } && !isLoading
            progressBar.isVisible = isLoading
            recyclerView.isVisible = !isLoading
            // Countries outside the supported payment zones go to the end of the list
            adapter.submitList(countries.sortedBy { !PaymentZone.supportedZones().contains(it.paymentZone) })
            tvXTenFirst.isVisible = countries.isEmpty() && !isLoading
        }
    }

    @SuppressLint("DiscouragedApi")
    override fun DialogSelectionCountryBinding.renderUiEffect(
        uiEffect: CountrySelectionUiEffect
    ) {
        when (uiEffect) {
            is CountrySelectionUiEffect.Close -> {
                // The host activity must be a DrawerMainActivity for these casts to succeed; it is
                // told the country changed and its main view model refreshes.
                dismiss()
                (activity as DrawerMainActivity).onCountryChanged()
                (activity as DrawerMainActivity).mainViewModel.refresh()
            }

            is CountrySelectionUiEffect.UpdateSelection -> {
                // Every row in the current list gets a payload whose flag is true only for the row
                // whose country equals uiEffect.selected.country, which drives the checkbox-only
                // branch of bind.
                adapter.currentList.forEachIndexed { index, item ->
                    adapter.notifyItemChanged(
                        index,
                        CountryItemPayload(item.country == uiEffect.selected.country)
                    )
                }
                ViewAnimator.instant.hide(this@CountrySelectionDialog2)
            }

            is CountrySelectionUiEffect.Cancelled -> dismiss()
        }
    }

    @SuppressLint("DiscouragedApi")
    override fun viewCreated(binding: DialogSelectionCountryBinding) {
        binding.apply {
            // Without an item animator, payload rebinds of the checkbox apply with no change
            // animation.
            recyclerView.itemAnimator = null
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.adapter = adapter
            recyclerView.addOnScrollListener(scrollListener)
            ViewUtils.onTextChanged(etSearch) {
                viewModel.intent(
                    CountrySelectionIntent.Search(
                        it
                    )
                )
            }
            tvBottomText.setOnClickListener {
                viewModel.intent(CountrySelectionIntent.Close)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.recyclerView.removeOnScrollListener(scrollListener)
    }

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // Starting to drag the list calls ViewAnimator.instant.hide on this dialog, as a
            // selection update also does.
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) ViewAnimator.instant.hide(this@CountrySelectionDialog2)
        }
    }

    companion object Factory {
        fun create() = CountrySelectionDialog2()
    }
}

/*
 * Bottom sheet that lists countries from CountrySelectionViewModel, lets the user pick one and
 * reports the result to a MapScreenCallbacks host. View model state drives the loading, error,
 * list and empty views, while search text, checkbox taps and the bottom button go back as intents.
 * Selection changes arrive as an UpdateSelection effect and are applied as payload updates, so
 * only the checkboxes are rebound. Close and Cancelled dismiss the sheet before calling the
 * callback.
 */
package unnamed

import android.annotation.SuppressLint
import android.widget.CheckBox
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import ru.sytetor.android.R
import ru.sytetor.android.databinding.DialogSelectionCountryBinding
import ru.sytetor.android.databinding.ItemCountryBinding
import ru.sytetor.android.presentation.payment.card.PaymentZone

class CountrySelectionDialog : BaseBindingBottomSheet<DialogSelectionCountryBinding, CountrySelectionViewModel, CountrySelectionUiEffect, CountrySelectionState>(
	false,
	binder = DialogSelectionCountryBinding::bind,
	layoutRes = R.layout.dialog_selection_country
) {
	/**
	 * Set through newInstance; a sheet that the system recreated finds it again among the fragments
	 * beside it.
	 */
	private var callback: MapScreenCallbacks? = null
		get() = field ?: parentFragmentManager.fragments.filterIsInstance<MapScreenCallbacks>().firstOrNull()

	/**
	 * Calls ViewAnimator.instant.hide on this sheet once the user starts dragging the list;
	 * onDestroyView detaches it.
	 */
	private val scrollListener = object : RecyclerView.OnScrollListener() {
		override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
			if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
				ViewAnimator.instant.hide(this@CountrySelectionDialog)
			}
		}
	}

	private val adapter by SmartListAdapterDelegate.create<CountryPresentationModel>()
		.setDiffUtil(CountryPresentationModel.diffCallback)
		.addViewType(
			typeView = R.layout.item_country,
			bindViewHolder = ItemCountryBinding::bind,
			onBind = { viewHolder, model, _, payloads ->
				when {
					// Payload rebinds come from UpdateSelection; the last payload is the most
					// recent state, and only the checkbox changes.
					payloads.any { it is CountryItemPayload } -> {
						viewHolder.checkBox.isChecked = (payloads.last() as CountryItemPayload).isSelected
					}
					else -> {
						viewHolder.image.setImageDrawable(ViewUtils.getDrawable(requireContext(), model.image))
						viewHolder.label.text = model.country
						viewHolder.checkBox.isChecked = model.isSelected
					}
				}
			},
			click(R.id.checkBox) { view, item ->
				val checkBox = (view as CheckBox)
				// The click arrives after the box toggled itself: a newly checked box sends
				// ToggleCountry, while an uncheck is reverted, so the selected country stays
				// checked until another is picked.
				if (checkBox.isChecked) {
					viewModel.intent(CountrySelectionIntent.ToggleCountry(item))
				} else {
					checkBox.isChecked = true
				}
			}
		)

	/**
	 * Built from viewModelFactory on first use, without synchronization.
	 */
	override val viewModel by lazy(LazyThreadSafetyMode.NONE) {
		viewModelFactory.create(CountrySelectionViewModel::class.java)
	}

	override fun DialogSelectionCountryBinding.renderState(state: CountrySelectionState) {
		// An unknown error shows the generic dialog and takes precedence over an HTTP message;
		// only the HTTP dialog sends ErrorDismissed when closed.
		if (state.unknownError) {
			showErrorDialog()
		} else {
			state.httpErrorMessage?.let { error ->
				showErrorDialog(error) {
					viewModel.intent(CountrySelectionIntent.ErrorDismissed)
				}
			}
		}

		// The bottom button, which sends Close, is enabled only when a country is selected and
		// nothing is loading.
		val hasSelectCountry = state.countries.any { it.isSelected } && !state.isLoading
		binding.tvBottomText.isEnabled = hasSelectCountry

		binding.progressBar.isVisible = state.isLoading
		binding.recyclerView.isVisible = !state.isLoading

		// Countries whose paymentZone is in PaymentZone.supportedZones() come first; the sort is stable, so
		// each group keeps its incoming order.
		adapter.submitList(state.countries.sortedWith(CountryComparator()))

		// The empty-state text shows only after loading has finished with an empty list.
		binding.tvXTenFirst.isVisible = state.countries.isEmpty() && !state.isLoading
	}

	@SuppressLint("DiscouragedApi")
	override fun DialogSelectionCountryBinding.renderUiEffect(uiEffect: CountrySelectionUiEffect) {
		when (uiEffect) {
			is CountrySelectionUiEffect.Close -> {
				// The sheet is dismissed first, then the host receives the chosen country.
				dismiss()
				callback?.onCountrySelected(uiEffect.country)
			}
			is CountrySelectionUiEffect.Cancelled -> {
				dismiss()
				callback?.onCountryDismissed(uiEffect.country)
			}
			is CountrySelectionUiEffect.UpdateSelection -> {
				// Every row gets a payload that is true only where its country matches the
				// selection, so onBind updates checkboxes without resetting images and labels.
				adapter.currentList.forEachIndexed { index, item ->
					adapter.notifyItemChanged(index, CountryItemPayload(item.country == uiEffect.selected.country))
				}
				ViewAnimator.instant.hide(this@CountrySelectionDialog)
			}
		}
	}

	@SuppressLint("DiscouragedApi")
	override fun viewCreated(binding: DialogSelectionCountryBinding) {
		with(binding) {
			// With no item animator, payload updates switch checkbox state without a change
			// animation.
			recyclerView.itemAnimator = null
			recyclerView.layoutManager = LinearLayoutManager(context)
			recyclerView.adapter = adapter
			recyclerView.addOnScrollListener(scrollListener)
			ViewUtils.onTextChanged(etSearch) { viewModel.intent(CountrySelectionIntent.Search(it)) }
			tvBottomText.setOnClickListener { viewModel.intent(CountrySelectionIntent.Close) }
		}
	}

	override fun onBehaviorCreated(behavior: BottomSheetBehavior<*>) {
		super.onBehaviorCreated(behavior)
		// With fit-to-contents off, the sheet opens fully expanded, and its root is kept at least
		// percentOf(displaySize, 92.0) tall.
		behavior.isFitToContents = false
		behavior.state = BottomSheetBehavior.STATE_EXPANDED
		binding.root.setMinHeight(percentOf(displaySize, 92.0))
	}

	override fun onDestroyView() {
		super.onDestroyView()
		binding.recyclerView.removeOnScrollListener(scrollListener)
	}

	private class CountryComparator : Comparator<CountryPresentationModel> {
		override fun compare(firstModel: CountryPresentationModel, secondModel: CountryPresentationModel): Int {
			// The key is false for supported zones and true otherwise; false sorts first, so
			// supported countries lead and equal keys compare as 0.
			return compareValuesBy(firstModel, secondModel) { !PaymentZone.supportedZones().contains(it.paymentZone) }
		}
	}

	companion object {
		fun newInstance(callback: MapScreenCallbacks): CountrySelectionDialog {
			val dialog = CountrySelectionDialog()
			dialog.callback = callback
			return dialog
		}
	}
}

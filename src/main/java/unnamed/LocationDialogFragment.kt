package unnamed

import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import javax.inject.Inject
import kotlinx.coroutines.flow.filterIsInstance
import ru.sytetor.android.R
import ru.sytetor.android.databinding.DialogLocationBinding
import ru.sytetor.android.presentation.map.viewpager.card.MapAppBroadcastReceiver

/**
 * The station card of one vending machine over the map (a location with one machine, or a row of
 * MultipleLocationDialogFragment): its name, address, walking time, today's hours, what it holds to
 * take and to return, and its photos; the hours row opens the week's schedule, the route row a maps
 * app, the bottom block the take (as the map's charge button). Moving the map closes it.
 */
class LocationDialogFragment :
    BaseBindingBottomSheet<DialogLocationBinding, LocationViewModel, UiEffect, LocationState>(binder = DialogLocationBinding::bind, layoutRes = R.layout.dialog_location) {

    private val argumentVendingId by ArgumentDelegates.argumentInt(this, KEY_ARGUMENT_VENDING_ID, 0)

    @Inject
    lateinit var locationViewModelCreator: LocationViewModelCreator

    @Inject
    lateinit var workingTimeBus: WorkingTimeBus

    override val viewModel: LocationViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, LocationViewModel.factory(locationViewModelCreator, argumentVendingId))
            .get(LocationViewModel::class.java)
    }

    override fun viewCreated(binding: DialogLocationBinding) {
        ViewAnimator.applyBackground(
            requireView(), resources.getDimension(R.dimen.location_dialog_corner_radius), ContextCompat.getColor(requireContext(), R.color.location_dialog_background), 1f, 1f
        )
        binding.closeButton.setOnClickListener {
            viewModel.intent(LocationIntent.Dismiss)
            dismiss()
        }
        binding.layoutRowFirst.setOnClickListener {
            viewModel.intent(LocationIntent.OpenWorkingTime)
            workingTimeBus.post(viewModel.state.location.workingTimeWeek)
        }
        binding.layoutRowSecond.setOnClickListener {
            viewModel.intent(LocationIntent.MakeRoute)
            viewModel.state.location.location?.let { openRoute(it.latitude, it.longitude) }
        }
        // The take, as the map's charge button starts it.
        binding.llBottomBlock.setOnClickListener {
            (requireParentFragment() as? DialogListener)?.onChargeClick()
            dismiss()
        }
        ViewPagerHelper.setOnPageChangedListener(binding.pager) { position ->
            viewModel.intent(LocationIntent.PhotoPositionChanged(position))
        }
        // A photo tapped in the pager opens the photo viewer at it (its position is 1-based).
        launchWhenResumed {
            viewModel.mIntentFlow.filterIsInstance<LocationIntent.SaveLocation>().collect {
                ImageViewerFragment.newInstance(it.photos, it.position + 1)
                    .show(childFragmentManager, ImageViewerFragment::class.java.name)
            }
        }
    }

    override fun onBehaviorCreated(behavior: BottomSheetBehavior<*>) {
        super.onBehaviorCreated(behavior)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.skipCollapsed = true
    }

    override fun DialogLocationBinding.renderState(state: LocationState) {
        progress.isVisible = state.isLoading
        val location = state.location
        tvFirst.text = location.name
        tvSecond.text = location.address
        tvThird.text = if (location.navigateTime.isEmpty()) "" else getString(R.string.location_navigate_time, location.navigateTime)
        tvFourth.text = location.workingTimeToday?.let { day -> "${day.timeStart} – ${day.timeEnd}" }.orEmpty()
        tvFifth.text = location.howToFind
        tvSeven.text = location.amountTake.toString()
        tvSix.text = location.amountPut.toString()
        layoutRowSecond.isVisible = location.location != null
        pager.isVisible = location.photos.isNotEmpty()
        pageIndicatorView.isVisible = location.photos.size > 1
        if (pager.adapter == null && location.photos.isNotEmpty()) {
            ViewAnimator.attachPages(pager, this@LocationDialogFragment, *location.photos.map { { ImageFragment.newInstance(it) } }.toTypedArray())
        }
    }

    /** A maps app of the user's choice, told the way there; the chosen app goes to MapAppBroadcastReceiver. */
    private fun openRoute(latitude: Double, longitude: Double) {
        val route = Intent(Intent.ACTION_VIEW, Uri.parse("geo:$latitude,$longitude?q=$latitude,$longitude"))
        val chosen = PendingIntent.getBroadcast(
            requireContext(), 0, Intent(requireContext(), MapAppBroadcastReceiver::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        )
        startActivity(Intent.createChooser(route, null, chosen.intentSender))
    }

    companion object Factory {
        private const val KEY_ARGUMENT_VENDING_ID = "KEY_ARGUMENT_VENDING_ID"

        fun newInstance(vendingId: Int) = LocationDialogFragment().apply {
            arguments = bundleOf(KEY_ARGUMENT_VENDING_ID to vendingId)
        }

        /** The machine of the card that a photo page sits in (in the card, or in its photo viewer). */
        @JvmStatic
        fun vendingIdOf(page: Fragment): Int {
            var parent = page.parentFragment
            while (parent != null && parent !is LocationDialogFragment) parent = parent.parentFragment
            return (parent as? LocationDialogFragment)?.argumentVendingId ?: 0
        }
    }
}

/*
 * Runs the main map screen in a Moxy MVP setup. MapPresenter calls the many view methods here,
 * which switch overlays on FragmentMapBinding (rent cards, debt card, block banner, take/put
 * switch, VPN indicator) and open child sheets and dialogs. Map intents arrive as flows from
 * MapViewModel and MapIntentViewModel and are collected once per view lifetime, while rents are
 * shared with other screens through the activity-scoped OrderSharedViewModel. Location access runs
 * as a chain: permission request, settings check, an optional system resolution dialog, a one-shot
 * location update, then onLocationGranted. Subclasses draw the map through open hooks, and two of
 * those hooks run on a background coroutine.
 */
package ru.sytetor.android.presentation.base

import android.content.pm.PackageManager
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.LayerDrawable
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.doOnLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip
import ru.sytetor.android.databinding.FragmentMapBinding
import ru.sytetor.android.network.socket.model.multi_banks.OrderSocket
import ru.sytetor.android.payments.payment_ways.ParentScreen
import ru.sytetor.android.payments.payment_ways.PaymentWaysBottomSheetFragment
import ru.sytetor.android.payments.payment_ways.PaymentWaysMode
import ru.sytetor.android.presentation.main.DrawerMainActivity
import ru.sytetor.android.presentation.map.MapPresenter
import ru.sytetor.android.presentation.map.timetable.WorkingTimeModalBottomSheet
import ru.sytetor.android.presentation.map.viewpager.shedule.WorkingDayData
import ru.sytetor.android.presentation.registration.choosing.RegistrationTypeChoosingFragment
import ru.sytetor.android.presentation.subscription.partners.modal.DataNotification
import ru.sytetor.android.presentation.subscription.partners.modal.PartnersSubscriptionNotificationFragment
import ru.sytetor.android.presentation.support.SupportBottomDialogFragment
import ru.sytetor.android.presentation.timer.entity.TimerUiEntity
import ru.sytetor.android.view.bz_shadow.CustomShadowParams
import unnamed.AppUtils
import unnamed.BaseBindingFragment
import unnamed.BaseBottomSheet
import unnamed.ChargeButtonDialog
import unnamed.ClearableList
import unnamed.ClusterUiEntity
import unnamed.CountryPresentationModel
import unnamed.CountrySelectionDialog
import unnamed.Currency2
import unnamed.DateFormatter
import unnamed.DialogListener
import unnamed.LocationDialogFragment
import unnamed.MultipleLocationDialogFragment
import unnamed.DimensUtils
import unnamed.DimensUtils.fadeIn
import unnamed.DimensUtils.fadeOut
import unnamed.ExternalIntents
import unnamed.FilterConfig
import unnamed.FilterType
import unnamed.DefaultLocationPoint
import unnamed.IntentActions
import unnamed.MapBottomSheet
import unnamed.MapCallbacks
import unnamed.MapCameraController
import unnamed.MapEventListener
import unnamed.MapIntent
import unnamed.MapIntentViewModel
import unnamed.MapScreenCallbacks
import unnamed.MapScreenHost
import unnamed.MapStateListener
import unnamed.MapScreenView
import unnamed.MapViewModel
import unnamed.OrderSharedViewModel
import unnamed.PaymentWaysCallback
import unnamed.PresenterFactory
import unnamed.RentAdapter
import unnamed.RentDetailedBottomSheetFragment
import unnamed.RentLimits
import unnamed.RentUiModel
import unnamed.RoundedShadowDrawable
import unnamed.SessionViewModel
import unnamed.SpacingItemDecoration
import unnamed.SubscriptionType
import unnamed.TimerUiMapper
import unnamed.ToolbarItem
import timber.log.Timber
import ru.sytetor.android.R
import unnamed.TopBarIcon
import unnamed.UniversalBottomSheetFragment
import com.jakewharton.rxbinding3.view.clicks
import unnamed.onDebouncedClick

/**
 * Abstract base for the map screen. Subclasses fill in onClustersDrawn, onDrawPoints,
 * onDefaultPoint and onLocateRetry, and set onLocationGranted; everything else reacts to presenter
 * calls and view events here.
 */
abstract class BaseMapFragment : BaseBindingFragment<FragmentMapBinding>(FragmentMapBinding::inflate), MapScreenView,
    MapStateListener, MapCallbacks, DialogListener, MapScreenHost, MapCameraController, MapEventListener,
    PaymentWaysCallback, MapScreenCallbacks {

    companion object {}

    /**
     * Lateinit, so it must be assigned before its first read or that read throws.
     */
    lateinit var clearableList: ClearableList

    /**
     * Must be assigned before mapViewModel or mapIntentViewModel is first read, because both lazy
     * blocks pass it to ViewModelProvider.
     */
    protected lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Records whether showVpnIndicatorPadding or hideVpnIndicator ran last, so setSwipeEnabled can
     * re-apply the matching bottom margin after it makes zoomIn visible again.
     */
    private var vpnVisible = false

    lateinit var presenterFactory: PresenterFactory

    /**
     * Read from the arguments and changed by setNearestShown; when true, each showPaymentCards
     * call reports the nearest cluster as shown.
     */
    private var showNearestCluster: Boolean = false
    /**
     * Three states: null until setMapVisible first runs, then the last value it got. Only true
     * shows the take/put switch and allows the rent cards; null and false both hide them, but only
     * false resets the filters.
     */
    private var takeReturnEnabled: Boolean? = null

    /**
     * Set from the TARGET_ID argument or by showMessage, and cleared when the bottom sheet reaches
     * state 5.
     */
    protected var targetId: String? = null
        private set

    /**
     * Once true it blocks requestLocation and swaps the toolbar icon to HIDE. setBlockBannerShown
     * keeps it true while the banner view is visible.
     */
    private var blockBannerShown: Boolean = false
    private var isHeaderShown: Boolean = false
    /**
     * Held only between onCreateView and onDestroyView, so the view does not outlive its activity
     * reference.
     */
    private var drawerActivity: DrawerMainActivity? = null
    /**
     * Created in onViewCreated and dropped in onDestroyView, after its pending location updates
     * are removed.
     */
    private var fusedLocationClient: FusedLocationProviderClient? = null
    /**
     * Lateinit. It is assigned by checkLocationSettings, and the resolution result callback reads
     * it, so a settings check must happen before any resolution dialog returns.
     */
    private lateinit var locationRequest: LocationRequest
    private var rentsAdapter: RentAdapter? = null
    /**
     * Index of the rent card that was last snapped into place. updateRents clamps it to the list
     * size.
     */
    private var adapterPosition: Int = 0

    @InjectPresenter
    lateinit var presenter: MapPresenter

    /**
     * Last queue count from showCounter, reset to 0 when the view is destroyed.
     */
    private var queuePosition = 0
    /**
     * The cluster drawing currently running. A new showPaymentCards call cancels it before it
     * starts another, so only the latest cluster list finishes drawing.
     */
    private var drawingJob: Job? = null
    /**
     * Registered anew in each onCreateView and cleared in onDestroyView, so the failure branch of
     * checkLocationSettings only launches it while a view exists.
     */
    private var intentSenderLauncher: ActivityResultLauncher<IntentSenderRequest>? = null

    lateinit var appUtils: AppUtils

    /**
     * Replaced whole by showOrderStatus. Subclasses can read it but cannot set it.
     */
    protected var filterConfig: FilterConfig = FilterConfig()
        private set

    /**
     * The step run once location is usable. It defaults to a no-op. The success and GPS-enabled
     * branches of checkLocationSettings call it, as do the return from the location settings
     * screen and the first fix delivered to locationCallback.
     */
    protected var onLocationGranted: () -> Unit = {}

    /**
     * Uses the Default dispatcher and lives until onDestroy, not onDestroyView, so cluster drawing
     * runs off the main thread.
     */
    private var scope: CoroutineScope? = CoroutineScope(Job() + Dispatchers.Default)

    /**
     * Logs any failure thrown by a drawing coroutine, so one bad draw does not crash the app.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        Timber.e(throwable)
    }

    /**
     * Registered as a property initializer because registerForActivityResult must be called before
     * the fragment reaches the started state. The same holds for the two launchers below.
     */
    private val locationSettingsLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // Runs whatever result comes back from the system location settings screen, including a
        // cancel.
        onLocationGranted.invoke()
        // hideContent runs the settings check again, so the real state of location services
        // decides what happens next.
        hideContent()
    }

    private val appSettingsLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // The user may return from the app details screen without granting anything; in that case
        // nothing happens.
        if (hasLocationPermission()) {
            getLocation()
            hideContent()
        }
    }

    /**
     * Reports the fine location result to the presenter as three values: the permission name,
     * whether it was granted (false if the result map lacks the key), and whether a rationale
     * should now be shown.
     */
    private val permissionLauncher: ActivityResultLauncher<Array<String>> = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        presenter.onPushPermissionResult(
            "android.permission.ACCESS_FINE_LOCATION",
            permissions["android.permission.ACCESS_FINE_LOCATION"] ?: false,
            shouldShowRequestPermissionRationale("android.permission.ACCESS_FINE_LOCATION")
        )
    }

    /**
     * A one-shot listener. The first result runs onLocationGranted and then removes this same
     * callback, so later fixes are ignored until updates are requested again.
     */
    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            onLocationGranted.invoke()
            fusedLocationClient?.removeLocationUpdates(this)
        }
    }

    /**
     * Scoped to this fragment, not the activity. LazyThreadSafetyMode.NONE means it must only be
     * first read on the main thread.
     */
    protected val mapViewModel: MapViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, viewModelFactory).get(MapViewModel::class.java)
    }

    protected val mapIntentViewModel: MapIntentViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, viewModelFactory).get(MapIntentViewModel::class.java)
    }

    /**
     * Activity-scoped, so the rent list, orders and timers it holds are shared with other
     * fragments of the same activity.
     */
    protected val orderSharedViewModel: OrderSharedViewModel by activityViewModels()

    private val sessionViewModel: SessionViewModel by activityViewModels()

    override fun onAttach(context: Context) {
        // The host must be a DrawerMainActivity, or this cast throws as soon as the fragment is
        // attached.
        super.onAttach(context)
        (context as DrawerMainActivity).setupToolbar()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The launcher for the resolution dialog is registered here, before the view is inflated.
        // Only RESULT_OK starts a location request, and the spinner stays on until the presenter
        // turns it off.
        setHasOptionsMenu(true)
        intentSenderLauncher = registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                setLoading(true)
                // Fixes arrive on the main looper, and locationCallback stops the updates after
                // the first one.
                fusedLocationClient?.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper())
            }
        }
        val view = super.onCreateView(inflater, container, savedInstanceState)
        drawerActivity = activity as DrawerMainActivity
        // The map draws its own top controls, so the activity toolbar is hidden while the map is
        // shown.
        drawerActivity!!.binding.appBarDrawerMain.toolbar.visibility = View.GONE
        // While the map is shown, the back button is routed to the presenter's close-bottom-sheet
        // handling.
        drawerActivity!!.setOnBackPressedCallback {
            presenter.onCloseBottomSheet()
        }
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        // The drawing scope is cancelled here, not in onDestroyView, because it is created once
        // per fragment instance.
        scope?.cancel("onDestroyed")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        drawerActivity = null
        intentSenderLauncher = null
        // Pending updates are removed before the client is dropped, so locationCallback cannot
        // fire into a destroyed view.
        fusedLocationClient?.removeLocationUpdates(locationCallback)
        fusedLocationClient = null
        rentsAdapter = null
        queuePosition = 0
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, and loadData runs right after it, so returning to the screen
        // reloads the data.
        presenter.onResume()
        presenter.loadData()
    }

    override fun onStart() {
        super.onStart()
        presenter.onScreenStarted()
    }

    override fun onCancel() {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.setOrderSharedViewModel(orderSharedViewModel)
        val arguments = arguments
        // With no arguments, the presenter is told straight away to show the map. Otherwise each
        // flag is read once.
        if (arguments != null) {
            arguments.getString("TARGET_ID")?.let { targetId = it }
            presenter.setAuthShown(arguments.getBoolean("SHOULD_SHOW_AUTH"))
            showNearestCluster = arguments.getBoolean("IS_NEEED_SHOW_NEAREST_CLUSTER")
            presenter.setMaxRentsAlertFlag(arguments.getBoolean("IS_AFTER_SUCCESS_ORDER"))
            if (arguments.getBoolean("SHOULD_SHOW_BLOCK_BANNER")) {
                presenter.initBanner()
            }
            // Clears the bundle after it is read. The next onViewCreated on this instance finds a
            // non-null but empty bundle: TARGET_ID gives null, every boolean reads false, and
            // showMap is not called from here.
            arguments.clear()
        } else {
            presenter.showMap()
        }
        // The client is created per view and released in onDestroyView.
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity())
        (requireActivity() as DrawerMainActivity).setupDrawer()
        val windowManager = activity!!.windowManager
        rentsAdapter = RentAdapter(
            windowManager!!,
            orderSharedViewModel,
            { rentUiModel: RentUiModel ->
                presenter.onRentDetailsTap()
                // Assumes the shared view model holds a socket for every rent card shown.
                val socket = orderSharedViewModel.findSocket(rentUiModel)!!
                // Turns the subscription start timestamp into a day.month.year string for the
                // plural text below.
                val dateString = DateFormatter.format(
                    "yyyy-MM-dd'T'HH:mm:ss.SSSZ",
                    "dd.MM.yyyy",
                    rentUiModel.subscription?.periodStartedAt
                )
                val timerEntity = TimerUiMapper().map(rentUiModel)
                val limits = rentUiModel.limits
                if (limits != null) {
                    // The limits attached to a rent are copied onto the timer entity, so the
                    // detail sheet can show them.
                    timerEntity.extraData = RentLimits(
                        limits.text,
                        limits.subtitle,
                        limits.colorRes
                    )
                }
                // The currency name comes from the zone of the socket that holds the rent.
                val currency = Currency2.fromZone(socket.zone).localizedName(requireContext())
                // Stays null for rents without a subscription. Otherwise the plural form is picked
                // by ordersRemaining; for example, 3 remaining out of a cap of 10 selects the
                // plural form for 3.
                val maxRentTime = rentUiModel.subscription?.let { subscription ->
                    resources.getQuantityString(
                        R.plurals.rent_subscription_rents_left,
                        subscription.ordersRemaining,
                        subscription.title,
                        dateString,
                        subscription.ordersRemaining,
                        subscription.ordersCap
                    )
                }
                // The third argument, 0, is passed as a literal for every rent.
                RentDetailedBottomSheetFragment.newInstance(
                    timerEntity,
                    socket.deposit,
                    0,
                    currency,
                    rentUiModel.isPaidBySubscription ?: false,
                    maxRentTime,
                    rentUiModel.subscription?.title
                ).show(childFragmentManager, "RentDetailedBottomSheetFragment")
            },
            { rentModel: RentUiModel -> presenter.onReturnCharger(rentModel.orderNumber) }
        )
        binding.vpTab.adapter = rentsAdapter
        // The check stops onViewCreated from stacking a second spacing decoration on the same
        // RecyclerView, which would double the gaps.
        if (binding.vpTab.itemDecorationCount == 0) {
            val spacing = DimensUtils.dpToPx(4).toInt()
            binding.vpTab.addItemDecoration(SpacingItemDecoration(spacing))
        }
        // onDebouncedClick drops rapid repeat taps, so the presenter sees only one tap per burst.
        binding.zoomIn.onDebouncedClick {
            presenter.onVpnBubbleTap()
        }
        setupRentRecycler()
        binding.blockBanner.button.setOnClickListener {
            presenter.onHardRedirectBannerTap()
            openUrl("https://go.yandex/chargers")
        }
        binding.zoomOutIcon.setOnClickListener {
            presenter.toggleRentDetails(true)
        }
        // The switch picks the filter: checked means CAN_PUT, unchecked means CAN_TAKE. It also
        // recolours the two labels so that the active side shows the selected colour.
        val switchBinding = binding.zoomOut
        switchBinding.switchCompat.setOnCheckedChangeListener { _, isChecked ->
            binding.zoomOutIcon.visibility = if (isChecked) View.VISIBLE else View.GONE
            if (isChecked) {
                switchBinding.textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.map_switch_text_selected))
                switchBinding.secondTextView.setTextColor(ContextCompat.getColor(requireContext(), R.color.map_switch_text_inactive))
            } else {
                switchBinding.textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.map_switch_text_inactive))
                switchBinding.secondTextView.setTextColor(ContextCompat.getColor(requireContext(), R.color.map_switch_text_selected))
            }
            // The filter change is posted 50 ms later on the main thread, after the colour and
            // icon updates above have run.
            Handler(Looper.getMainLooper()).postDelayed({
                presenter.switchMode(if (isChecked) FilterType.CAN_PUT else FilterType.CAN_TAKE)
            }, 50L)
        }
        // The charge button is added as a child fragment into the charge_button_container view.
        addChargerFragment()
        // Must run after the view is created, since each collector is bound to viewLifecycleOwner.
        collectLocationsIntent()
    }

    private fun openUrl(url: String) {
        val intent = Intent("android.intent.action.VIEW")
        intent.data = Uri.parse(url)
        ExternalIntents.open(requireContext(), intent)
    }

    private fun addChargerFragment() {
        val chargeFragment = ChargeButtonDialog.create()
        childFragmentManager.beginTransaction().add(R.id.charge_button_container, chargeFragment).commit()
    }

    // The shadow background can only be built once the button has been measured
    private fun setupChargeButtonBackground() {
        // Corner radius 23 dp; the shadow is sized 1.005 times the view in each direction.
        val shadow = RoundedShadowDrawable(
            DimensUtils.dpToPx(23),
            CustomShadowParams.createDefault(ContextCompat.getColor(requireContext(), R.color.charge_button_shadow), 1.005f, 1.005f)
        )
        // doOnLayout waits for the first layout if needed, then stacks the shadow under the button
        // drawable as a single LayerDrawable.
        chargeButtonContainer().doOnLayout {
            it.background = LayerDrawable(arrayOf(shadow, ContextCompat.getDrawable(requireContext(), R.drawable.bg_charge_button)))
        }
    }

    private fun showMaxRentsBottomSheet() {
        UniversalBottomSheetFragment.create(
            getString(R.string.max_rents_title),
            getString(R.string.max_rents_message),
            getString(R.string.max_rents_button),
            R.drawable.ic_max_rents
        ).show(childFragmentManager, "MaxRentsBottomSheet")
    }

    /**
     * Sends the cards to the adapter and reapplies the map filter. An empty list gives
     * FilterType.ALL with no machine types. Otherwise the switch picks CAN_PUT or CAN_TAKE, and
     * the machine types come from the card at adapterPosition, clamped: with 3 rents and
     * adapterPosition 5 it uses index 2.
     */
    private fun updateRents(rentUiModels: List<RentUiModel>) {
        rentsAdapter?.submitList(rentUiModels)
        presenter.applyFilter(
            if (rentUiModels.isEmpty()) FilterType.ALL
            else if (binding.zoomOut.switchCompat.isChecked) FilterType.CAN_PUT
            else FilterType.CAN_TAKE,
            if (rentUiModels.isEmpty()) emptyList()
            else rentUiModels[adapterPosition.coerceAtMost(rentUiModels.size - 1)].machineTypes
        )
    }

    /**
     * PagerSnapHelper makes the rent list settle on one card at a time; the filter follows
     * whichever card it settles on.
     */
    private fun setupRentRecycler() {
        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(binding.vpTab)
        binding.vpTab.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // The filter is only updated once scrolling stops, not for each frame in between.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) return
                val layoutManager = recyclerView.layoutManager ?: return
                val snapView = snapHelper.findSnapView(layoutManager) ?: return
                val position = layoutManager.getPosition(snapView)
                // If no card lies under the snap point, or the index is past the list, the scroll
                // is ignored and adapterPosition keeps its old value.
                val rent = rentsAdapter?.currentList?.getOrNull(position) ?: return
                adapterPosition = position
                presenter.applyFilter(
                    if (binding.zoomOut.switchCompat.isChecked) FilterType.CAN_PUT else FilterType.CAN_TAKE,
                    rent.machineTypes
                )
            }
        })
    }

    /**
     * Starts one coroutine per intent type, each on the view lifecycle scope, so all of them stop
     * when the view is destroyed and start again with the next view.
     */
    private fun collectLocationsIntent() {
        viewLifecycleOwner.lifecycleScope.launch {
            mapViewModel.mIntentFlow.filterIsInstance<MapIntent.LocateToUser>().collect {
                locateToUser()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            mapViewModel.mIntentFlow.filterIsInstance<MapIntent.RequestLocation>().collect {
                requestLocation(it.cameraAnimate)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            mapViewModel.mIntentFlow.filterIsInstance<MapIntent.DismissBottomSheet>().collect {
                dismissBaseBottomSheet()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            mapIntentViewModel.mIntentFlow.filterIsInstance<IntentActions.LocateClicked>()
                .filter { isAdded }
                .collect { requestLocation(true) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            mapViewModel.mIntentFlow.filterIsInstance<MapIntent.CheckLocationSettings>().collect {
                checkLocationSettings()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // A location with several stations opens its station card.
            mapViewModel.mIntentFlow.filterIsInstance<MapIntent.ShowVendings>().collect {
                MultipleLocationDialogFragment.newInstance(it.ids.toIntArray(), true)
                    .show(childFragmentManager, MultipleLocationDialogFragment::class.java.name)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // One machine, or a row of the several, opens the card of that machine.
            mapViewModel.mIntentFlow.filter { it is MapIntent.SelectVending || it is MapIntent.LocationSelected }.collect {
                // The id comes from whichever of the two intent types arrived.
                LocationDialogFragment.newInstance((it as? MapIntent.SelectVending)?.id ?: (it as MapIntent.LocationSelected).id)
                    .show(childFragmentManager, LocationDialogFragment::class.java.name)
            }
        }
    }

    /**
     * Dismisses only the first child that is a BaseBottomSheet; any later ones stay open.
     */
    private fun dismissBaseBottomSheet() {
        (childFragmentManager.fragments.firstOrNull { it is BaseBottomSheet } as? BaseBottomSheet)?.dismiss()
    }

    override fun setButtonsEnabled(isBtnStartRentEnabled: Boolean, isBtnReturnEnabled: Boolean, isIconScanEnabled: Boolean) {
        // Forwards the three enabled flags as one intent, so a screen part that collects
        // mapIntentViewModel can apply them.
        mapIntentViewModel.intent(IntentActions.SetButtonsEnabled(isBtnStartRentEnabled, isBtnReturnEnabled, isIconScanEnabled))
    }

    open fun dismissWorkingTime() {
        val name = WorkingTimeModalBottomSheet::class.java.name
        // The cast assumes that anything under this tag is a WorkingTimeModalBottomSheet, which
        // showSchedule ensures.
        childFragmentManager.findFragmentByTag(name)?.let {
            (it as WorkingTimeModalBottomSheet).dismiss()
        }
    }

    protected fun isNearestClusterShown(): Boolean {
        return showNearestCluster
    }

    /**
     * With permission, onLocateRetry runs 500 ms later on the main thread. Without it, the first
     * default location point from the presenter goes to onDefaultPoint instead.
     */
    fun locateToUser() {
        if (hasLocationPermission()) {
            Handler(Looper.getMainLooper()).postDelayed({ onLocateRetry() }, 500L)
        } else {
            viewLifecycleOwner.lifecycleScope.launch {
                presenter.getDefaultLocationPoints().first().let {
                    onDefaultPoint(it)
                }
            }
        }
    }

    // Shifts the VPN indicator above whichever bottom panels of the activity are shown
    override fun showVpnIndicatorPadding() {
        // The flag is set even when zoomIn is hidden, so setSwipeEnabled can apply this margin
        // later.
        vpnVisible = true
        if (binding.zoomIn.visibility == View.VISIBLE) {
            val firstPanelVisible = activity?.findViewById<View>(R.id.vpn_padding_first_panel)?.visibility == View.VISIBLE
            val secondPanelVisible = activity?.findViewById<View>(R.id.vpn_padding_second_panel)?.visibility == View.VISIBLE
            val thirdPanelVisible = activity?.findViewById<View>(R.id.vpn_padding_third_panel)?.visibility == View.VISIBLE
            // The margin depends on which panels are visible. The first and second give 150 dp;
            // the first and third without the second give 90 dp; any other mix, including the
            // first panel alone, gives 0.
            var targetMargin = 0
            if (firstPanelVisible) {
                if (secondPanelVisible) {
                    targetMargin = DimensUtils.dpToPx(150).toInt()
                } else if (thirdPanelVisible) {
                    targetMargin = DimensUtils.dpToPx(90).toInt()
                }
            }
            (binding.zoomIn.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin = targetMargin
            // requestLayout makes the new margin take effect, since the layout params object was
            // changed in place.
            binding.zoomIn.requestLayout()
        }
    }

    open fun onLocateRetry() {}

    /**
     * The container the charge button (ChargeButtonDialog) is added to.
     */
    private fun chargeButtonContainer(): View = binding.root.requireViewById<View>(R.id.charge_button_container)

    /**
     * The map's own loading (the shimmer over the rent cards) while the presenter loads.
     */
    protected fun showMapLoading(isLoading: Boolean) {
        binding.blockRent.visibility = if (isLoading) View.VISIBLE else View.GONE
        if (isLoading) binding.blockRent.startShimmer() else binding.blockRent.stopShimmer()
    }

    /**
     * While the camera moves, location requests wait (as with the block banner); a shown block
     * banner keeps them blocked for good.
     */
    protected fun setBlockBannerShown(shown: Boolean) {
        // Once the banner view is visible, the flag stays true whatever value is passed, so a
        // visible banner keeps location requests blocked.
        blockBannerShown = shown || binding.blockBanner.root.visibility == View.VISIBLE
    }

    /**
     * The charge button was tapped outside a charging state: a take, counted with the rents the
     * user already has.
     */
    override fun onChargeClick() {
        presenter.onTakeClicked(orderSharedViewModel.ordersCount())
    }

    /**
     * The rent cards sit above the charge button while it shows.
     */
    override fun onVisibilityChanged(visible: Boolean) {
        // No margin is set when the view is gone, because binding is only usable while a view
        // exists.
        if (view != null) setListBottomMargin(visible)
    }

    open fun onDefaultPoint(defaultPoint: DefaultLocationPoint) {
    }

    override fun setLoading(isLoading: Boolean) {
        binding.progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
        // Derived from the progress bar's visibility, so the scan button makes room for the
        // spinner but keeps its place in the layout.
        binding.scanBtn.visibility = if (binding.progressBar.visibility == View.VISIBLE) View.INVISIBLE else View.VISIBLE
    }

    /**
     * 5 is the state onSheetHidden passes and 3 the one onSheetShown passes. Any state other than
     * 5 is treated as a sheet covering the map.
     */
    fun onBottomSheetStateChanged(newState: Int) {
        // The rent cards show only when three things hold: the debt card is hidden, the state is
        // 5, and takeReturnEnabled is exactly true.
        binding.vpTab.visibility =
            if (binding.debtCard.root.visibility == View.VISIBLE || newState != 5 || takeReturnEnabled != true) View.INVISIBLE
            else View.VISIBLE
        binding.containerInterface.visibility = if (newState == 5) View.VISIBLE else View.INVISIBLE
        setRefreshing(false)
        if (newState == 5) {
            presenter.showMap()
        } else {
            // Covering the map hides the debt card too; showError shows it again.
            binding.debtCard.root.visibility = View.INVISIBLE
        }
        if (newState == 5) {
            // With no sheet shown, the charge button container gets colour 0 and targetId is
            // cleared.
            chargeButtonContainer().setBackgroundColor(0)
            targetId = null
            presenter.showVpnBubbleIfActive(true)
        } else {
            presenter.showVpnBubbleIfActive(false)
            // Guests always get the shadow background. Other users get it each time the
            // presenter's flow emits true, for as long as the view lives.
            viewLifecycleOwner.lifecycleScope.launch {
                if (presenter.isGuest()) {
                    setupChargeButtonBackground()
                    return@launch
                }
                presenter.chargeButtonBackgroundFlow().collect { showBackground ->
                    if (showBackground) setupChargeButtonBackground()
                }
            }
        }
    }

    override fun onSheetShown() {
        onBottomSheetStateChanged(3)
    }

    fun closeBottomSheet() {
        presenter.onCloseBottomSheet()
    }

    override fun showError(fullDebtString: String) {
        // The rent cards fade out so the debt card can take their place with the amount shown. Its
        // three buttons send close, pay and change-card events to the presenter.
        with(DimensUtils) { binding.vpTab.fadeOut(true) }
        val debtCard = binding.debtCard
        debtCard.root.visibility = View.VISIBLE
        debtCard.txtMoney.text = fullDebtString
        debtCard.closeButton.clicks().safeSubscribe(onNext = { presenter.onDebtCloseClicked() })
        debtCard.btnAdd.clicks().safeSubscribe(onNext = { presenter.onDebtPayClicked() })
        debtCard.btnCancel.clicks().safeSubscribe(onNext = { presenter.openChangeCard() })
    }

    /**
     * Only stores the id, with no message shown; a later state 5 clears it.
     */
    override fun showMessage(targetId: String) {
        this.targetId = targetId
    }

    override fun openAuthCard() {
        val name = RegistrationTypeChoosingFragment::class.java.name
        // The tag lookup keeps a second registration sheet from opening while one is already
        // shown.
        if (childFragmentManager.findFragmentByTag(name) == null) {
            RegistrationTypeChoosingFragment().show(childFragmentManager, name)
        }
    }

    override fun hideMap() {
        // Runs only while the fragment is visible. It starts both the settings check and a
        // permission-aware location request.
        if (isVisible) {
            checkLocationSettings()
            requestLocation(false)
        }
    }

    override fun showDialog() {
        binding.debtCard.root.visibility = View.GONE
        // Reverses showError: the debt card goes and the rent cards fade back in.
        with(DimensUtils) { binding.vpTab.fadeIn(true) }
    }

    @ProvidePresenter
    fun providePresenter(): MapPresenter {
        // Moxy takes the presenter from here, so presenter must already be assigned when this is
        // called.
        return presenter
    }

    open fun onClustersDrawn(clusters: List<ClusterUiEntity>) {
    }

    override fun showTimer() {
        mapIntentViewModel.intent(IntentActions.SetVisible(true))
    }

    override fun setSwipeEnabledLocked(enabled: Boolean) {
        setSwipeEnabled(enabled)
    }

    open fun showLocationDialog() {
        val builder = AlertDialog.Builder(requireContext())
        builder.setMessage(getString(R.string.location_dialog_message))
        builder.setPositiveButton(getString(R.string.location_dialog_settings)) { _, _ ->
            locationSettingsLauncher.launch(Intent("android.settings.LOCATION_SOURCE_SETTINGS"))
        }.setNegativeButton(getString(R.string.location_dialog_cancel)) { _, _ -> }
        builder.create().show()
    }

    /**
     * The presenter's "location permission granted": check the location settings, which go on to
     * onLocationGranted once location is on.
     */
    @Skip
    override fun hideContent() {
        checkLocationSettings()
    }

    override fun onDialogResult(tag: String) {
        // Only the "TwoBanksFirstDialog" tag is acted on; results from other dialogs are ignored.
        if (tag == "TwoBanksFirstDialog") {
            presenter.onTwoBanksDismissed()
        }
    }

    override fun onSheetHidden() {
        onBottomSheetStateChanged(5)
    }

    protected fun setHeaderShown(shown: Boolean) {
        isHeaderShown = shown
    }

    override fun showPaymentWays(mode: PaymentWaysMode) {
        PaymentWaysBottomSheetFragment.newInstance(mode, ParentScreen.MAIN_SCREEN)
            .show(childFragmentManager, "PaymentWaysBottomSheetFragment_TAG")
    }

    override fun setMapVisible(isVisible: Boolean) {
        // Only stores the value; updateTakeReturnSwitch and onBottomSheetStateChanged read it the
        // next time they run.
        if (takeReturnEnabled != isVisible) {
            takeReturnEnabled = isVisible
        }
    }

    protected fun setNearestShown(isShown: Boolean) {
        showNearestCluster = isShown
    }

    override val isPromoEnabled: Boolean
        get() = true

    open fun onDrawPoints(clusters: List<ClusterUiEntity>) {
    }

    override fun showFilters(rentUiModels: List<RentUiModel>) {
        // The order matters: the filter has to follow the new cards before the switch visibility
        // is set. Swipe is then turned off, which also hides zoomIn.
        updateRents(rentUiModels)
        updateTakeReturnSwitch()
        setSwipeEnabled(false)
    }

    open fun updateTakeReturnSwitch() {
        val binding = binding
        binding.zoomOut.layout.visibility =
            if (takeReturnEnabled == true) View.VISIBLE else View.GONE
        binding.zoomOutIcon.visibility =
            if (takeReturnEnabled == true && binding.zoomOut.switchCompat.isChecked) View.VISIBLE else View.GONE
        // A null value leaves the filters as they are; only an explicit false resets them.
        if (takeReturnEnabled == false) {
            presenter.resetFilters()
        }
    }

    @AddToEndSingle
    override fun showRefresh() {
        // This only applies to guests. The tag check in the parent fragment manager keeps a single
        // country dialog, and any exception from showing it is logged, not thrown.
        if (!presenter.isGuest()) return
        if (parentFragmentManager.findFragmentByTag("GuestCountrySelectDialogFragment") == null) {
            try {
                CountrySelectionDialog.newInstance(this).show(parentFragmentManager, "GuestCountrySelectDialogFragment")
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    override fun showErrorApi(message: String?, code: Int?, resultCode: String?) {
        // The result code is dropped; only the message and code are passed on.
        showErrorApi(message, code)
    }

    override fun handleRegistrationForbiddenError(message: String?) {
        showErrorApi(message, null)
    }

    /**
     * The support sheet, once.
     */
    override fun showSupport() {
        val tag = SupportBottomDialogFragment::class.java.name
        if (childFragmentManager.findFragmentByTag(tag) == null) {
            SupportBottomDialogFragment.newInstance().show(childFragmentManager, tag)
        }
    }

    override fun onCountrySelected(country: CountryPresentationModel) {
        presenter.onGuestCountrySelected()
    }

    override fun setListBottomMargin(needFullMargin: Boolean) {
        // The rent list sits higher (full margin) while the charge button shows, and lower (small
        // margin) otherwise.
        val params = binding.vpTab.layoutParams as ConstraintLayout.LayoutParams
        params.bottomMargin = when (needFullMargin) {
            true -> resources.getDimensionPixelSize(R.dimen.rent_list_margin_full)
            false -> resources.getDimensionPixelSize(R.dimen.rent_list_margin_small)
        }
        binding.vpTab.layoutParams = params
    }

    override fun showPaymentCards(drawingMapData: List<ClusterUiEntity>) {
        // The flag only triggers the presenter report; it stays set until setNearestShown changes
        // it.
        if (showNearestCluster) presenter.onNearestClusterShown(true)
        drawingJob?.cancel()
        // Both hooks run, in order, on the Default dispatcher. Subclass code in them must not
        // touch views directly.
        drawingJob = scope?.launch(exceptionHandler) {
            onClustersDrawn(drawingMapData)
            onDrawPoints(drawingMapData)
        }
    }

    override fun hideProgress() {
        showMaxRentsBottomSheet()
    }

    override fun hideBanners() {
        // Runs only once: a second call returns early, so the activity is told about the banner a
        // single time.
        if (blockBannerShown) return
        blockBannerShown = true
        // Showing the banner view also makes setBlockBannerShown keep the flag true from now on.
        binding.blockBanner.root.visibility = View.VISIBLE
        (requireActivity() as? DrawerMainActivity)?.showBlockBanner(true)
        (requireActivity() as? DrawerMainActivity)?.hideTopBar()
    }

    override fun setRefreshing(isVisible: Boolean) {
        // The view is only touched while the fragment is attached.
        if (isAdded) {
            binding.zoomInText.visibility = if (isVisible) View.VISIBLE else View.GONE
        }
    }

    override fun showCounter(count: Int) {
        queuePosition = count
        // The count goes into the view model as a Queue intent, so any collector of mIntentFlow
        // can react to it.
        mapViewModel.intent(MapIntent.Queue(count))
    }

    protected fun checkLocationSettings() {
        // Reassigning locationRequest here is what lets the resolution callback in onCreateView
        // request updates with it.
        locationRequest = LocationRequest.create()
        locationRequest.priority = 100
        val builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest)
        // setAlwaysShow asks the settings client to always show the resolution dialog when
        // location is off.
        builder.setAlwaysShow(true)
        val task = LocationServices.getSettingsClient(requireContext()).checkLocationSettings(builder.build())
        task.addOnSuccessListener {
            onLocationGranted.invoke()
        }
        task.addOnFailureListener { exception ->
            if (view != null && isAdded && !isDetached) {
                // ResolvableApiException is a subclass of ApiException, so it has to be checked
                // first; otherwise the system dialog would never be offered.
                if (exception is ResolvableApiException) {
                    val request = IntentSenderRequest.Builder(exception.resolution).build()
                    intentSenderLauncher?.launch(request)
                } else if (exception is ApiException) {
                    val locationManager = requireActivity().getSystemService("location") as LocationManager
                    // Settings that cannot be resolved still let the flow go on when the GPS
                    // provider is on. Otherwise the user is sent to the manual location dialog.
                    if (locationManager.isProviderEnabled("gps")) {
                        onLocationGranted.invoke()
                    } else {
                        showLocationDialog()
                    }
                } else {
                    // Other failures are passed to the presenter as a message, with "Exception"
                    // used when the error has no text.
                    presenter.showMessage(exception.message ?: "Exception")
                    exception.printStackTrace()
                }
            }
        }
    }

    override fun showNotification(dataNotification: DataNotification) {
        // Notifications of type NONE are dropped and show nothing.
        if (dataNotification.type != SubscriptionType.NONE) {
            PartnersSubscriptionNotificationFragment.newInstance(dataNotification)
                .show(childFragmentManager, PartnersSubscriptionNotificationFragment::class.java.name)
        }
    }

    override fun toolbarItem(): ToolbarItem =
        if (blockBannerShown) ToolbarItem("", TopBarIcon.HIDE, null)
        else ToolbarItem("", TopBarIcon.BURGER_WITH_BONUSES, null)

    /**
     * Closes at most one sheet of each kind: the first MapBottomSheet, the first
     * PaymentWaysBottomSheetFragment and the first BaseBottomSheet.
     */
    fun dismissAllBottomSheets() {
        (childFragmentManager.fragments.firstOrNull { it is MapBottomSheet } as? MapBottomSheet)?.dismiss()
        (childFragmentManager.fragments.firstOrNull { it is PaymentWaysBottomSheetFragment } as? DialogFragment)?.dismiss()
        dismissBaseBottomSheet()
    }

    override fun showOrders(order: List<OrderSocket>) {
        orderSharedViewModel.updateOrders(order)
    }

    override fun showOrderStatus(filterConfig: FilterConfig) {
        this.filterConfig = filterConfig
    }

    override fun onCountryChanged(country: CountryPresentationModel) {
        presenter.onGuestCountryChanged()
    }

    fun dismissMapBottomSheet() {
        (childFragmentManager.fragments.firstOrNull { it is MapBottomSheet } as? MapBottomSheet)?.dismiss()
    }

    override fun showNoveltyShimmer() {
        mapIntentViewModel.intent(IntentActions.SetVisible(false))
    }

    override fun setFabVisible(isVisible: Boolean) {
        // The three views share one visibility. When shown, the background gets a listener that
        // fires only once: the first touch closes rent details, removes the listener and consumes
        // the event.
        binding.zoomOutText.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.zoomOutTextArrow.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.zoomOutBackground.visibility = if (isVisible) View.VISIBLE else View.GONE
        if (isVisible) {
            binding.zoomOutBackground.setOnTouchListener { _, _ ->
                presenter.toggleRentDetails(false)
                binding.zoomOutBackground.setOnTouchListener(null)
                true
            }
        }
    }

    override fun hideVpnIndicator() {
        vpnVisible = false
        if (binding.zoomIn.visibility == View.VISIBLE) {
            val firstPanelVisible = activity?.findViewById<View>(R.id.vpn_hide_first_panel)?.visibility == View.VISIBLE
            val secondPanelVisible = activity?.findViewById<View>(R.id.vpn_hide_second_panel)?.visibility == View.VISIBLE
            val thirdPanelVisible = activity?.findViewById<View>(R.id.vpn_hide_third_panel)?.visibility == View.VISIBLE
            var targetMargin = 0
            if (firstPanelVisible) {
                if (secondPanelVisible) {
                    targetMargin = DimensUtils.dpToPx(145).toInt()
                } else if (thirdPanelVisible) {
                    targetMargin = DimensUtils.dpToPx(80).toInt()
                }
            }
            (binding.zoomIn.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin = targetMargin
            binding.zoomIn.requestLayout()
        }
    }

    /**
     * Checks only fine location.
     */
    protected fun hasLocationPermission(): Boolean =
        ContextCompat.checkSelfPermission(requireContext(), "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED

    override fun showSchedule(workingDayData: List<WorkingDayData>) {
        val tag = WorkingTimeModalBottomSheet::class.java.name
        if (childFragmentManager.findFragmentByTag(tag) == null) {
            WorkingTimeModalBottomSheet.newInstance(workingDayData).show(childFragmentManager, tag)
        }
    }

    override fun hideTimer() {
        // Opens this app's details page in system settings; appSettingsLauncher fetches location
        // on return if permission was granted there.
        val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
        intent.data = Uri.fromParts("package", requireActivity().packageName, null)
        appSettingsLauncher.launch(intent)
    }

    fun requestLocation(cameraAnimate: Boolean) {
        // Does nothing while the block banner is shown. Otherwise it marks the permission as
        // requested, then either fetches location or asks for fine location, and the answer goes
        // to permissionLauncher.
        if (blockBannerShown) return
        presenter.setPermissionRequested(true)
        if (hasLocationPermission()) {
            getLocation()
        } else {
            permissionLauncher.launch(arrayOf("android.permission.ACCESS_FINE_LOCATION"))
        }
    }

    override fun requestRentsCount() {
        // Reads the current size of the shared rent list.
        presenter.onRentsCount(orderSharedViewModel.rentList.value.size)
    }

    override fun showTimers(timers: List<TimerUiEntity>) {
        orderSharedViewModel.setTimers(timers)
    }

    override fun isMainScreen(): Boolean {
        return true
    }

    override fun setSwipeEnabled(isVisible: Boolean) {
        // Hiding also clears the zoomIn text. When shown, a touch on the background resets the
        // filters once and removes its listener.
        if (!isVisible) setRefreshing(false)
        binding.zoomIn.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.zoomOutBackground.visibility = if (isVisible) View.VISIBLE else View.GONE
        if (isVisible) {
            binding.zoomOutBackground.setOnTouchListener { _, _ ->
                presenter.resetFilters()
                binding.zoomOutBackground.setOnTouchListener(null)
                true
            }
        }
        // zoomIn has just become visible or hidden, so its bottom margin is recomputed from the
        // last VPN state.
        if (!vpnVisible) hideVpnIndicator()
        else showVpnIndicatorPadding()
    }
}

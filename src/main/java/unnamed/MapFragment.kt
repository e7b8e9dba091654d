/*
 * Shows clusters of points as placemarks on a MapKit map view and passes camera moves, marker taps
 * and location results between that view and a presenter. The map view is inflated from a view
 * stub in onViewCreated and released in onDestroyView, so requireMapView only works between those
 * two calls. Each finished camera move sends the focus-region corners and the integer zoom to the
 * presenter, which answers through onDrawPoints and onClustersDrawn. clusterMarkers keeps the
 * placemark drawn for each cluster, keyed by LatLng, so that taps can be mapped back to clusters.
 * The user location layer is created lazily the first time a location is shown.
 */
package unnamed

import android.graphics.PointF
import android.graphics.Typeface
import android.location.Location
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.yandex.mapkit.Animation
import com.yandex.mapkit.MapKit
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.layers.ObjectEvent
import com.yandex.mapkit.map.CameraListener
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.CameraUpdateReason
import com.yandex.mapkit.map.IconStyle
import com.yandex.mapkit.map.InputListener
import com.yandex.mapkit.map.Map
import com.yandex.mapkit.map.MapObject
import com.yandex.mapkit.map.MapObjectTapListener
import com.yandex.mapkit.map.PlacemarkMapObject
import com.yandex.mapkit.map.RotationType
import com.yandex.mapkit.mapview.MapView
import com.yandex.mapkit.user_location.UserLocationLayer
import com.yandex.mapkit.user_location.UserLocationObjectListener
import com.yandex.mapkit.user_location.UserLocationView
import com.yandex.runtime.image.ImageProvider
import ru.sytetor.android.R
import ru.sytetor.android.databinding.FragmentMapBinding
import com.google.android.gms.maps.model.LatLng
import ru.sytetor.android.encrypt.EncryptedKeys
import timber.log.Timber
import ru.sytetor.android.network.response.clusters.ClustersCoordinates
import ru.sytetor.android.presentation.base.BaseMapFragment

@Suppress("ProtectedInFinal", "PropertyName", "PrivatePropertyName", "unused")
class MapFragment : BaseMapFragment(), MapScreenView, MapObjectTapListener, MapCameraController,
    UserLocationObjectListener, MapScreenHost, InputListener {

    /**
     * Updated only when a camera move finishes, not on intermediate frames.
     */
    private var currentZoom: Float = 2.0f
    private var userLocationLayer: UserLocationLayer? = null
    /**
     * Holds one entry per LatLng, so a later cluster at the same LatLng replaces the entry. It is
     * emptied in onStop and showOrderStatus, and entries are removed one at a time in
     * onClustersDrawn.
     */
    private val clusterMarkers = HashMap<LatLng, Pair<ClusterUiEntity, MapObject>>()
    /**
     * Assigned in onViewCreated. onStart registers it and onStop unregisters it, so the same
     * instance must be used for both calls.
     */
    private lateinit var cameraListener: CameraListener
    private var lastCameraPosition: CameraPosition? = null
    private var mapView: MapView? = null

    private var mapKit: MapKit? = null

    override val isMapEnabled: Boolean get() = true
    override val isPromoEnabled: Boolean get() = true

    /**
     * Throws a NullPointerException before onViewCreated or after onDestroyView.
     */
    private fun requireMapView(): MapView = mapView!!
    private val apiKey: String get() = EncryptedKeys.yandexMapApiKey

    /**
     * Builds a Location from the point only so that Location.distanceTo can measure metres between
     * points.
     */
    private fun pointToLocation(point: Point): Location = Location("").apply {
        latitude = point.latitude
        longitude = point.longitude
    }

    /**
     * Falls back to coordinates (0, 0) when the map window has no focus region. visibleBottomRight
     * below does the same.
     */
    private fun visibleTopLeft(): ClustersCoordinates =
        requireMapView().mapWindow.focusRegion?.topLeft
            ?.let { ClustersCoordinates(it.latitude, it.longitude) }
            ?: ClustersCoordinates(0.0, 0.0)

    private fun visibleBottomRight(): ClustersCoordinates =
        requireMapView().mapWindow.focusRegion?.bottomRight
            ?.let { ClustersCoordinates(it.latitude, it.longitude) }
            ?: ClustersCoordinates(0.0, 0.0)

    // Joins the parts with spaces and makes the middle part bold
    private fun buildSpannedMessage(part1: String, part2: String, part3: String): SpannableStringBuilder {
        val full = "$part1 $part2 $part3"
        // For parts "a", "bb" and "c", full is "a bb c", start is 2 and end is 4, so the span
        // covers exactly "bb".
        val start = part1.length + 1
        val end = start + part2.length
        return SpannableStringBuilder(full).apply {
            setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * Makes the tooltip visible before filling in its text, and attaches the presenter as its
     * transition listener on every call.
     */
    private fun showInfoPanel(title: String, message: SpannableStringBuilder) {
        val panel = binding.tooltip.root
        panel.visibility = View.VISIBLE
        binding.tooltip.title.text = title
        binding.tooltip.message.text = message
        panel.setTransitionListener(presenter)
    }

    private fun addMarkerTapListener(marker: PlacemarkMapObject) {
        marker.addTapListener(this)
    }

    private var lastZoom: Float? = null
    private var lastTarget: Point? = null
    private var topRight: Point? = null
    private var visibleRadius: Float? = null

    /**
     * visibleRadius becomes the distance in metres from the camera target to the top-right corner
     * of the visible region. It stays null if either point is missing. This runs only once, from
     * onViewCreated.
     */
    private fun updateCameraState() {
        lastZoom = requireMapView().map.cameraPosition.zoom
        lastTarget = requireMapView().map.cameraPosition.target
        topRight = requireMapView().map.visibleRegion.topRight
        val topRightLocation: Location? = topRight?.let { pointToLocation(it) }
        visibleRadius = topRightLocation?.let { points ->
            lastTarget?.let { pointToLocation(it) }?.distanceTo(points)
        }
    }

    private fun onLocationButtonClick(v: View) {
        startLocating()
    }

    private fun zoomIn(v: View) {
        // Adds two zoom levels and rebuilds the position with azimuth and tilt set to 0, then
        // animates smoothly over one second. zoomOut below mirrors this by subtracting two.
        val zoom = requireMapView().map.cameraPosition.zoom + 2
        requireMapView().map.move(
            CameraPosition(requireMapView().map.cameraPosition.target, zoom, 0f, 0f),
            Animation(Animation.Type.SMOOTH, 1f),
            null
        )
    }

    private fun zoomOut(v: View) {
        val zoom = requireMapView().map.cameraPosition.zoom - 2
        requireMapView().map.move(
            CameraPosition(requireMapView().map.cameraPosition.target, zoom, 0f, 0f),
            Animation(Animation.Type.SMOOTH, 1f),
            null
        )
    }

    /**
     * Handles every camera frame. The banner is blocked while the camera moves and unblocked only
     * after the final frame has been reported.
     */
    private fun onCameraPositionChanged(
        map: Map,
        cameraPosition: CameraPosition,
        cameraUpdateSource: CameraUpdateReason,
        finished: Boolean
    ) {
        setBlockBannerShown(true)
        // A user gesture closes any open location dialog or bottom sheet. Programmatic moves leave
        // them open.
        if (cameraUpdateSource == CameraUpdateReason.GESTURES) {
            val dialog = childFragmentManager.fragments.firstOrNull { it is LocationDialogFragment }
            val bottomSheet = childFragmentManager.fragments.firstOrNull { it is MapBottomSheet || it is BaseBottomSheet }
            if (dialog != null || bottomSheet != null) {
                mapIntentViewModel.intent(IntentActions.SheetVisible(false))
                dismissAllBottomSheets()
                onBottomSheetStateChanged(BottomSheetBehavior.STATE_HIDDEN)
            }
        }
        // Intermediate frames stop here, so the presenter gets bounds only once per move.
        if (!finished) return
        presenter.onMapBoundsChanged(visibleTopLeft(), visibleBottomRight(), requireMapView().map.cameraPosition.zoom.toInt())
        setBlockBannerShown(false)
        lastCameraPosition = cameraPosition
        currentZoom = cameraPosition.zoom
    }

    /**
     * When the fragment is visible, re-checks location settings and requests location with false.
     */
    override fun hideMap() {
        if (isVisible) {
            checkLocationSettings()
            requestLocation(false)
        }
    }

    override fun hideSheet() {
        binding.tooltip.root.visibility = View.GONE
    }

    /**
     * The map objects are cleared before super.onDestroyView while mapView is still set. The
     * fields are nulled afterwards, so the next showLocation creates a new user location layer.
     */
    override fun onDestroyView() {
        requireMapView().map.mapObjects.clear()
        Timber.d("!!!!DESTROOY")
        super.onDestroyView()
        userLocationLayer = null
        mapKit = null
        mapView = null
    }

    /**
     * Both icons are anchored at their centre and rotate with the heading. The arrow and the pin
     * use the same style.
     */
    override fun onObjectAdded(userLocationView: UserLocationView) {
        val pinImage = ContextCompat.getDrawable(requireContext(), R.drawable.location)?.toBitmap()
        val arrowImage = ContextCompat.getDrawable(requireContext(), R.drawable.blue_arrow)?.toBitmap()
        val providerPin = ImageProvider.fromBitmap(pinImage)
        val providerArrow = ImageProvider.fromBitmap(arrowImage)

        val iconStyle = IconStyle()
            .setAnchor(PointF(0.5f, 0.5f))
            .setRotationType(RotationType.ROTATE)
            .setZIndex(0.0f)
            .setScale(1.0f)

        with(userLocationView) {
            arrow.useCompositeIcon().setIcon("arrowIcon", providerArrow, iconStyle)
            pin.useCompositeIcon().setIcon("pinIcon", providerPin, iconStyle)
        }
    }

    override fun onObjectRemoved(userLocationView: UserLocationView) = Unit
    override fun onObjectUpdated(userLocationView: UserLocationView, objectEvent: ObjectEvent) = Unit

    /**
     * Sets getCurrentPosition as the onLocationGranted callback, then checks settings and requests
     * location with true.
     */
    private fun startLocating() {
        onLocationGranted = ::getCurrentPosition
        presenter.onGeoPositionTap()
        checkLocationSettings()
        requestLocation(true)
    }

    /**
     * Turns the spinner on. showLocation turns it off when the presenter answers.
     */
    private fun getCurrentPosition() {
        setLoading(true)
        presenter.getCurrentPosition(true)
        presenter.trackEvent("my_geoposition")
    }

    /**
     * The loading flag is cleared before the isAdded check, so the spinner stops even when the
     * fragment has been detached.
     */
    override fun showLocation(currentPosition: Location, force: Boolean) {
        setLoading(false)
        if (!isAdded) {
            return
        }
        // The layer is created only once per view, because onDestroyView resets it to null. This
        // fragment becomes its object listener, so onObjectAdded styles the icons.
        userLocationLayer ?: run {
            mapKit = MapKitFactory.getInstance()
            userLocationLayer = mapKit?.createUserLocationLayer(requireMapView().mapWindow)
            userLocationLayer?.setVisible(true)
            userLocationLayer?.setHeadingModeActive(true)
            userLocationLayer?.setObjectListener(this)
        }

        // Non-forced updates only ensure that the layer exists. The nearest-cluster flag is used
        // once: it is reset before the presenter searches from this position toward targetId.
        if (force) {
            if (isNearestClusterShown()) {
                setNearestShown(false)
                presenter.findNearestPoint(currentPosition, pointId = targetId)
            } else {
                presenter.moveCameraTo(currentPosition)
            }
        }
    }

    /**
     * Follow mode is requested only when no targetId is set.
     */
    private fun updateLocationFollowMode() {
        presenter.getCurrentPosition(targetId == null)
    }

    /**
     * Shows the location button, then asks for the position after a 200 ms delay on the button's
     * message queue.
     */
    override fun getLocation() {
        UiUtils.setVisibleOrInvisible(binding.scanBtn, true)
        binding.scanBtn.postDelayed({
            updateLocationFollowMode()
        }, 200)
    }

    override val isGooglePlayServicesAvailable: Boolean get() = true

    /**
     * The location button is made invisible while the progress bar shows, so the two never appear
     * together. Any exception thrown here is ignored.
     */
    override fun setLoading(isLoading: Boolean) {
        try {
            binding.progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
            binding.scanBtn.visibility = if (binding.progressBar.isVisible)
                View.INVISIBLE else View.VISIBLE
        } catch (e: Exception) {
        }
    }

    /**
     * MapKit is initialized only for the two listed flavours. The call comes before
     * super.onCreateView inflates the layout.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        when (AppUtils.getAppFlavor()) {
            AppVariant.SYTETOR, AppVariant.SYTETOR_APP_GALLERY ->
                MapKitInitializer.initialize(apiKey, requireContext())
            else -> {}
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Sends the current bounds once on start, so clusters are requested without waiting for a
     * camera move.
     */
    override fun onStart() {
        super.onStart()
        requireMapView().onStart()
        MapKitFactory.getInstance().onStart()
        requireMapView().map.addCameraListener(cameraListener)
        mapKit?.onStart()
        presenter.onMapBoundsChanged(visibleTopLeft(), visibleBottomRight(), requireMapView().map.cameraPosition.zoom.toInt())
    }

    private fun onStorageCleared() = Unit

    private fun onKitOfflineCacheCleared() = Unit

    private fun onKitStorageCleared() = Unit

    private fun onOfflineCacheCleared() = Unit

    /**
     * Detaches the tap listener and the camera listener and removes every placemark.
     * clusterMarkers is emptied in step with that, so the next onDrawPoints draws every cluster
     * again. The offline caches and storage of both MapKit references are also cleared.
     */
    override fun onStop() {
        super.onStop()
        requireMapView().map.mapObjects.removeTapListener(this)
        requireMapView().map.mapObjects.clear()
        requireMapView().onStop()
        MapKitFactory.getInstance().onStop()
        MapKitFactory.getInstance().offlineCacheManager.clear { onOfflineCacheCleared() }
        MapKitFactory.getInstance().storageManager.clear { onStorageCleared() }
        mapKit?.offlineCacheManager?.clear { onKitOfflineCacheCleared() }
        mapKit?.storageManager?.clear { onKitStorageCleared() }
        requireMapView().map.removeCameraListener(cameraListener)
        mapKit?.onStop()
        clusterMarkers.clear()
    }

    /**
     * Calls onStart on MapKitFactory again on each resume, paired with the onStop call in onPause.
     */
    override fun onResume() {
        MapKitFactory.getInstance().onStart()
        super.onResume()
    }

    /**
     * Shows the nearby-clients panel, with the count phrase in bold between the two fixed phrases.
     */
    override fun showProgress(client: Int) {
        showInfoPanel(
            getString(R.string.map_nearby_clients_title),
            buildSpannedMessage(getString(R.string.your_are_near), getString(R.string.climents, client), getString(R.string.inision))
        )
    }

    override fun showLoading(isLoading: Boolean) {
        showMapLoading(isLoading)
    }

    /**
     * Uses the generic error string when message is null. Only code 9997 gets a positive-button
     * listener that notifies the presenter; other codes show the dialog without one.
     */
    override fun showErrorApi(message: String?, code: Int?) {
        val finalMessage = message ?: getString(R.string.error)
        ErrorDialogBuilder(finalMessage, code, requireContext())
            .buildDialog()
            .apply {
                if (code == 9997) {
                    setButtonListener(object : ConfirmDialogFragment.ButtonListener {
                        override fun onPositiveClick(dialog: DialogFragment) {
                            presenter.onErrorDialogConfirmed()
                        }

                        override fun onNegativeClick(dialog: DialogFragment) = Unit
                    })
                }
            }
            .show(parentFragmentManager, ConfirmDialogFragment::class.java.simpleName)

    }

    override fun onPause() {
        dismissWorkingTime()
        MapKitFactory.getInstance().onStop()
        requireMapView().map.mapObjects.removeTapListener(this)
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // mapView is set here, so every requireMapView call before this line would throw.
        mapView = binding.zoomOutViewstub.inflate() as MapView
        // The replenish button zooms in and the refresh button zooms out.
        binding.replenishBtn.setOnClickListener(::zoomIn)
        binding.refreshBtn.setOnClickListener(::zoomOut)
        binding.scanBtn.setOnClickListener(::onLocationButtonClick)
        requireMapView().map.isRotateGesturesEnabled = false
        requireMapView().map.addInputListener(this)
        updateCameraState()
        cameraListener =
            CameraListener { map, cameraPosition, cameraUpdateSource, finished ->
                onCameraPositionChanged(map, cameraPosition, cameraUpdateSource, finished)
            }
    }

    /**
     * Skips clusters already drawn, compared by equality with the stored entries. For example, if
     * A is drawn and [A, B] arrives, only B gets a placemark.
     */
    override fun onDrawPoints(clusters: List<ClusterUiEntity>) {
        val toDraw = clusters.filter { cluster ->
            clusterMarkers.values.none { it.first == cluster }
        }

        for (cluster in toDraw) {
            // With the CAN_PUT filter, level-3 clusters that are not active locations are never
            // drawn.
            if (filterConfig.filterType == FilterType.CAN_PUT) {
                if (cluster.level == 3 && !cluster.isActiveLocation) {
                    continue
                }
            }
            val marker = requireMapView().map.mapObjects.addPlacemark(
                cluster.point,
                ImageProvider.fromBitmap(
                    cluster.bitmapProviderByPinColor(
                        cluster.getPinColor(
                            requireContext(),
                            cluster.matchesFilter(filterConfig)
                        )
                    ).value
                ),
                IconStyle()
            )
            marker.zIndex = cluster.zIndex

            addMarkerTapListener(marker)
            // userData links the placemark to its cluster, so onClustersDrawn can find it. The map
            // entry links LatLng to the cluster for taps.
            marker.userData = cluster
            clusterMarkers[cluster.latLng] = cluster to marker
        }
    }

    /**
     * Walks every placemark in the map collection. Placemarks without ClusterUiEntity userData are
     * left alone, and those whose cluster is absent from the new list are removed from the map and
     * from clusterMarkers.
     */
    override fun onClustersDrawn(clusters: List<ClusterUiEntity>) {
        PlacemarkCollectionTraverser.Builder()
            .setMapCollection(requireMapView().map.mapObjects)
            .setPlacemarkIteration { placeMarkObj ->
                // Removes markers whose cluster is not in the new list
                val cluster = placeMarkObj.userData as? ClusterUiEntity ?: return@setPlacemarkIteration
                if (clusters.any { it == cluster }) return@setPlacemarkIteration

                requireMapView().map.mapObjects.remove(placeMarkObj)
                clusterMarkers.remove(cluster.latLng)
            }
            .build()
            .traverse()
    }

    /**
     * A placemark whose LatLng is in clusterMarkers goes to the presenter and returns true. A
     * placemark with an unknown LatLng returns false. Any other object returns true.
     */
    override fun onMapObjectTap(currentMapObject: MapObject, point: Point): Boolean {
        val pinPoint: Point? = (currentMapObject as? PlacemarkMapObject)?.geometry
        pinPoint?.toLatLng()?.let {
            clusterMarkers[it]?.first?.let { cluster ->
                presenter.onMarkerClick(cluster)
                return true
            }
            return false
        }
        return true
    }

    /**
     * Taps on empty map close the sheets only while the lifecycle is at least STARTED.
     */
    override fun onMapTap(map: Map, point: Point) {
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            dismissAllBottomSheets()
            onBottomSheetStateChanged(BottomSheetBehavior.STATE_HIDDEN)
        }
    }

    override fun onMapLongTap(map: Map, point: Point) = Unit

    /**
     * Sets the root's bottom margin to the navigation bar height and marks the insets as applied.
     */
    override fun applyWindowInsets(insets: WindowInsets) {
        insetsApplied = true
        binding.root.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            bottomMargin = insets.navBarHeight
        }
    }

    /**
     * Clears every marker and requests the current bounds again, so every cluster is redrawn with
     * colours for the new filter.
     */
    override fun showOrderStatus(filterConfig: FilterConfig) {
        super.showOrderStatus(filterConfig)
        clusterMarkers.clear()
        requireMapView().map.mapObjects.clear()
        presenter.onMapBoundsChanged(visibleTopLeft(), visibleBottomRight(), requireMapView().map.cameraPosition.zoom.toInt())
    }

    /**
     * Moves to the point at the given zoom and keeps the current azimuth and tilt, animating
     * linearly over half a second.
     */
    override fun showItem(locationPoint: LatLng, zoom: Int) {
        requireMapView().map.move(
            CameraPosition(
                locationPoint.toPoint(),
                zoom.toFloat(),
                requireMapView().map.cameraPosition.azimuth,
                requireMapView().map.cameraPosition.tilt
            ),
            Animation(Animation.Type.LINEAR, 0.5f), null
        )
    }

    companion object
}

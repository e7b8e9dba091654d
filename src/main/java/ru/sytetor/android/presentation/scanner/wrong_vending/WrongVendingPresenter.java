/*
 * Drives the wrong-vending screen. Each public method does one thing: it pushes a
 * WrongVendingState to the view through showState, shows the system location dialog, replaces the
 * navigation stack, or logs an error. showVendingState turns the caller's flags into exactly one
 * state by testing them in a fixed order. showSystemLocationDialog, navigateToVending and logError
 * work directly through the injected collaborators and never touch the view state.
 */
package ru.sytetor.android.presentation.scanner.wrong_vending;

import androidx.fragment.app.FragmentManager;

import moxy.InjectViewState;

import ru.sytetor.android.presentation.base.BasePresenter;

import unnamed.EventTracker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ErrorType;
import unnamed.GeoLocationPermissionDialog;
import unnamed.MainStore;
import unnamed.NavigateToVendingNumber;
import unnamed.ScreenNavigator;
import unnamed.SystemLocationPermissionDialog;

@InjectViewState
public final class WrongVendingPresenter extends BasePresenter<WrongVendingView> {
	private final ScreenNavigator router;
	private final EventTracker analyticsManager;
	private final GeoLocationPermissionDialog geoLocationPermissionDialog;
	private final MainStore mainStore;
	private final SystemLocationPermissionDialog systemLocationPermissionDialog;

	public WrongVendingPresenter(ScreenNavigator router, EventTracker analyticsManager, GeoLocationPermissionDialog getGeoLocationPermissionDialog, MainStore mainStore, SystemLocationPermissionDialog getSystemLocationPermissionDialog) {
		// A null for any of the five collaborators fails here, before any field is assigned, so a
		// half-built presenter never exists.
		Intrinsics.checkNotNull(router, "router");
		Intrinsics.checkNotNull(analyticsManager, "analyticsManager");
		Intrinsics.checkNotNull(getGeoLocationPermissionDialog, "getGeoLocationPermissionDialog");
		Intrinsics.checkNotNull(mainStore, "mainStore");
		Intrinsics.checkNotNull(getSystemLocationPermissionDialog, "getSystemLocationPermissionDialog");
		this.router = router;
		this.analyticsManager = analyticsManager;
		this.geoLocationPermissionDialog = getGeoLocationPermissionDialog;
		this.mainStore = mainStore;
		this.systemLocationPermissionDialog = getSystemLocationPermissionDialog;
	}

	public final void showSystemLocationDialog(FragmentManager fragmentManager) {
		Intrinsics.checkNotNull(fragmentManager, "fragmentManager");
		systemLocationPermissionDialog.show(fragmentManager, "systemLocationBtnKey");
	}

	public final void showWrongVendingDialog() {
		getViewState().showState(WrongVendingState.ShowWrongVendingDialog.INSTANCE);
	}

	public final void navigateToVending(String vendingNumber) {
		// The number screen with this number, checked at once.
		router.replaceTopWithRoot(new NavigateToVendingNumber(vendingNumber, false, true, false, false));
	}

	public final void logError(String message) {
		Intrinsics.checkNotNull(message, "message");
		// mask 28 leaves the last three arguments at their defaults
		EventTracker.trackErrorWithDefaults(analyticsManager, message, ErrorType.OTHER_ANDROID_APP_ERROR, null, null, null, 28, null);
	}

	/**
	 * The branches are tested top to bottom and the first match wins, so a non-location search
	 * always yields ShowVendingForDiffMachineType whatever the other flags say. For example,
	 * isLocationSearch true, no address text, geoPermissionGranted true, systemLocationEnabled
	 * false and neverAskAgain true skips the second and third tests and ends at
	 * ShowAddressNotFound.
	 */
	public final void showVendingState(String address, boolean geoPermissionGranted, boolean systemLocationEnabled, boolean neverAskAgain, boolean isLocationSearch, String vendingId) {
		Intrinsics.checkNotNull(address, "address");
		// Only address is null-checked; vendingId is passed into the state unchecked and may be
		// null.
		if (!isLocationSearch) {
			getViewState().showState(new WrongVendingState.ShowVendingForDiffMachineType(address, vendingId, neverAskAgain));
		} else if (address.length() > 0) {
			getViewState().showState(new WrongVendingState.ShowClosestVending(address, vendingId));
		} else if (geoPermissionGranted && systemLocationEnabled) {
			getViewState().showState(WrongVendingState.ShowPermissionNeeded.INSTANCE);
		} else if (neverAskAgain) {
			getViewState().showState(WrongVendingState.ShowAddressNotFound.INSTANCE);
		} else {
			getViewState().showState(WrongVendingState.ShowNoVendingFound.INSTANCE);
		}
	}
}

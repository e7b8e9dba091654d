/*
 * Presenter for the photo details screen that passes the given photo data and close requests
 * straight to its view state and keeps no state of its own.
 */
package ru.sytetor.android.presentation.location.photo;

import moxy.InjectViewState;

import ru.sytetor.android.presentation.base.BasePresenter;

import kotlin.jvm.internal.Intrinsics;
import unnamed.LocationPhotoDetailsView;

@InjectViewState
public final class LocationPhotoDetailsPresenter extends BasePresenter<LocationPhotoDetailsView> {

    public final void setPhotoDetails(PhotoDetailsData photoDetailsData) {
        // A null argument fails here, before anything reaches the view.
        Intrinsics.checkNotNullParameter(photoDetailsData, "photoDetailsData");
        getViewState().showPhotoDetails(photoDetailsData);
    }

    public final void close() {
        getViewState().close();
    }
}

/*
 * Gives Moxy the view state for LocationPhotoDetailsPresenter: each getViewState call builds a new
 * LocationPhotoDetailsViewState that holds the commands sent to the view.
 */
package ru.sytetor.android.presentation.location.photo;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import unnamed.LocationPhotoDetailsViewState;

public class LocationPhotoDetailsPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new LocationPhotoDetailsViewState();
    }
}

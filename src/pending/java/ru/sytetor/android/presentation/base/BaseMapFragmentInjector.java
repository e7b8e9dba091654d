package ru.sytetor.android.presentation.base;

import androidx.lifecycle.ViewModelProvider;

import ru.sytetor.android.presentation.map.MapPresenter;

import unnamed.ClearableList;
import unnamed.GradientUtils;
import dagger.MembersInjector;
import unnamed.PresenterFactory;

/**
 * Static setters that write each dependency straight into BaseMapFragment's fields. Nothing is
 * checked, so a null argument is stored as given.
 */
public final class BaseMapFragmentInjector implements MembersInjector<BaseMapFragment> {

    /**
     * Each setter overwrites the earlier value, so if one is called twice, the last call wins.
     */
    public static void injectPresenter(BaseMapFragment instance, MapPresenter mapPresenter) {
        instance.presenter = mapPresenter;
    }

    public static void injectViewModelFactory(BaseMapFragment instance, ViewModelProvider.Factory factory) {
        instance.viewModelFactory = factory;
    }

    public static void injectViewStateProvider(BaseMapFragment instance, GradientUtils viewStateProvider) {
        instance.viewStateProvider = viewStateProvider;
    }

    public static void injectSheetController(BaseMapFragment instance, ClearableList sheetController) {
        instance.sheetController = sheetController;
    }

    public static void injectPresenterFactory(BaseMapFragment instance, PresenterFactory presenterFactory) {
        instance.presenterFactory = presenterFactory;
    }
}

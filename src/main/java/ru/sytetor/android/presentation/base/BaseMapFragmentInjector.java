/*
 * Builds the injector that fills the dependencies of a BaseMapFragment. It keeps five providers
 * and resolves none of them until injectMembers runs. That method asks each provider for a value
 * and hands it to a static setter, which writes straight into the fragment's field. Because the
 * setters write the fields directly, those fields must be visible from this package. The setters
 * can also be called one at a time with values that did not come from the providers.
 */
package ru.sytetor.android.presentation.base;

import androidx.lifecycle.ViewModelProvider;

import ru.sytetor.android.presentation.map.MapPresenter;

import unnamed.ClearableList;
import unnamed.AppUtils;
import dagger.MembersInjector;
import javax.inject.Provider;
import unnamed.PresenterFactory;

public final class BaseMapFragmentInjector implements MembersInjector<BaseMapFragment> {
    /**
     * Providers are kept rather than values, so each injectMembers call asks them again. Whether a
     * fragment gets a new object or a shared one depends on how each provider is bound.
     */
    private final Provider<MapPresenter> presenterProvider;
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
    private final Provider<AppUtils> appUtilsProvider;
    private final Provider<ClearableList> clearableListProvider;
    private final Provider<PresenterFactory> presenterFactoryProvider;

    /**
     * Only stores the providers, so building the injector has no side effects.
     */
    public BaseMapFragmentInjector(Provider<MapPresenter> presenterProvider,
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<AppUtils> appUtilsProvider,
            Provider<ClearableList> clearableListProvider, Provider<PresenterFactory> presenterFactoryProvider) {
        this.presenterProvider = presenterProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.appUtilsProvider = appUtilsProvider;
        this.clearableListProvider = clearableListProvider;
        this.presenterFactoryProvider = presenterFactoryProvider;
    }

    /**
     * Sets every injected field from its provider, in the order of the setters below.
     */
    @Override
    public void injectMembers(BaseMapFragment instance) {
        injectPresenter(instance, presenterProvider.get());
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
        injectAppUtils(instance, appUtilsProvider.get());
        injectClearableList(instance, clearableListProvider.get());
        injectPresenterFactory(instance, presenterFactoryProvider.get());
    }

    /**
     * Overwrites any value the field already holds, and does no null check on the argument.
     */
    public static void injectPresenter(BaseMapFragment instance, MapPresenter mapPresenter) {
        instance.presenter = mapPresenter;
    }

    public static void injectViewModelFactory(BaseMapFragment instance, ViewModelProvider.Factory factory) {
        instance.viewModelFactory = factory;
    }

    public static void injectAppUtils(BaseMapFragment instance, AppUtils appUtils) {
        instance.appUtils = appUtils;
    }

    public static void injectClearableList(BaseMapFragment instance, ClearableList clearableList) {
        instance.clearableList = clearableList;
    }

    public static void injectPresenterFactory(BaseMapFragment instance, PresenterFactory presenterFactory) {
        instance.presenterFactory = presenterFactory;
    }
}

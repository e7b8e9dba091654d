package unnamed;

import java.util.Map;

import javax.inject.Provider;

import dagger.android.AndroidInjector;

import ru.sytetor.android.presentation.bonus.webview.GiftTildaFragment;
import ru.sytetor.android.presentation.bonus.webview.GiftTildaPresenter;

/**
 * The bonuses' and banners' part of the object graph (DaggerAppComponent, section "bonuses"): the
 * presenters of the gift page. The main screen's singletons are taken from the component.
 */
final class BonusGraph {
    private final DaggerAppComponent component;

    BonusGraph(DaggerAppComponent component) {
        this.component = component;
    }

    void putInjectors(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactories) {
        injectorFactories.put(GiftTildaFragment.class, () -> (AndroidInjector.Factory<GiftTildaFragment>) fragment -> instance ->
                instance.presenter = new GiftTildaPresenter(component.screenCicerone.getRouter(), component.eventTracker()));
    }
}

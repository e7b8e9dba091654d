package unnamed;

import java.util.Map;

import javax.inject.Provider;

import dagger.android.AndroidInjector;

import ru.sytetor.android.presentation.deposit.DepositInfoFragment;
import ru.sytetor.android.presentation.deposit.DepositInfoPresenter;

/**
 * The legacy station check's part of the object graph (DaggerAppComponent, section "legacy"): the
 * older check screen (powerbank/validation/PowerBankCheckingFragment) and its deposit dialog, with
 * their presenters. Nothing in the app opens them (README); the singletons are taken from the component.
 */
final class LegacyCheckGraph {
    private final DaggerAppComponent component;

    LegacyCheckGraph(DaggerAppComponent component) {
        this.component = component;
    }

    void putInjectors(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactories) {
        injectorFactories.put(DepositInfoFragment.class, () -> (AndroidInjector.Factory<DepositInfoFragment>) fragment -> instance ->
                instance.presenter = new DepositInfoPresenter(component.eventTracker()));
    }
}

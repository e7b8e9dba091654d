/*
 * Builds a new ChangesViewModel on each get call. It reads one value from each of the four
 * injected providers, casts them to Settings2, AmountThresholdParam, EventBus and Clock, and
 * passes them to the constructor in that order. Because the providers are raw, a wrong type only
 * fails at the cast, with a ClassCastException.
 */
package unnamed;

import javax.inject.Provider;
public final class ViewModelFactory implements Factory {
  public final AppScopeProvider factoryProvider;
  public final Provider thresholdParamProvider;
  public final Provider eventBusProvider;
  public final Provider clockProvider;

  public ViewModelFactory(AppScopeProvider factory, Provider thresholdParam, Provider eventBus, Provider clock) {
    this.factoryProvider = factory;
    this.thresholdParamProvider = thresholdParam;
    this.eventBusProvider = eventBus;
    this.clockProvider = clock;
  }

  @Override
  public final Object get() {
    Settings2 factory = (Settings2) this.factoryProvider.get();
    AmountThresholdParam thresholdParam = (AmountThresholdParam) this.thresholdParamProvider.get();
    EventBus eventBus = (EventBus) this.eventBusProvider.get();
    Clock clock = (Clock) this.clockProvider.get();

    return (Object) (new ChangesViewModel(factory, thresholdParam, eventBus, clock));
  }
}

/*
 * Copies eight dependencies from a DaggerAppComponent into fields of a SytetorApp. injectMembers
 * asks the component for each dependency in turn and passes it to a public static setter that only
 * assigns one field, so generated code can also call any setter alone. No setter reads a field
 * that another writes, so the order of calls inside injectMembers carries no dependency.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import ru.sytetor.android.SytetorApp;
import ru.sytetor.android.workers.battery.BatteryWorker;

/**
 * Static field writers for SytetorApp. They assign the fields directly from another package, so
 * those fields must stay public and non-final.
 */
public final class AppMembersInjector implements MembersInjector<SytetorApp> {
  private final DaggerAppComponent component;

  public AppMembersInjector(DaggerAppComponent component) {
    this.component = component;
  }

  /**
   * The component is asked again on every injection. Each setter writes the field named by its
   * parameter, not by its method name. For example, setPreferences stores the EventTracker in
   * analyticsManager, setEventBus stores the RemoteConfigManager in remoteManager, and setLogger
   * stores the AppLifecycleManager in appLifecycleManager.
   */
  @Override
  public void injectMembers(SytetorApp instance) {
    setActivityInjector(instance, component.dispatchingAndroidInjector());
    setSessionManager(instance, component.profileManager());
    setWorkerFactory(instance, component.batteryWorkerFactory());
    setEventBus(instance, component.remoteConfigManager());
    setNetworkMonitor(instance, component.subscribeManager());
    setRealm(instance, component.realmConfiguration());
    setLogger(instance, component.appLifecycleManager());
    setPreferences(instance, component.eventTracker());
  }

  public static void setPreferences(SytetorApp instance, EventTracker analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void setRealm(SytetorApp instance, io.realm.RealmConfiguration defaultRealmConfiguration) {
    instance.defaultRealmConfiguration = defaultRealmConfiguration;
  }

  public static void setActivityInjector(SytetorApp instance,
      DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }

  public static void setSessionManager(SytetorApp instance, ProfileManager profileManager) {
    instance.profileManager = profileManager;
  }

  public static void setEventBus(SytetorApp instance, RemoteConfigManager remoteManager) {
    instance.remoteManager = remoteManager;
  }

  public static void setNetworkMonitor(SytetorApp instance, SubscribeManager subscribeManager) {
    instance.subscribeManager = subscribeManager;
  }

  public static void setWorkerFactory(SytetorApp instance, BatteryWorker.Factory workerFactory) {
    instance.workerFactory = workerFactory;
  }

  public static void setLogger(SytetorApp instance, AppLifecycleManager appLifecycleManager) {
    instance.appLifecycleManager = appLifecycleManager;
  }
}

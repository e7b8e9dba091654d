/*
 * Bootstraps the app process: a process whose name contains ':' returns at the start of onCreate,
 * while the main process installs App Check, SberPay, Timber, Realm and Dagger, then fetches
 * remote config, sets the session banner flag, installs the Rx error handler and schedules
 * WorkManager. Dagger fills the lateinit fields inside initDagger, so every later step that reads
 * one must stay after it, because reading an unset lateinit throws. WorkManager is started
 * manually with the injected worker factory, and one unique periodic battery job is scheduled.
 */
package ru.sytetor.android

import android.app.ActivityManager
import android.app.Application
import androidx.work.Configuration
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.appcheck.FirebaseAppCheck
import com.google.firebase.appcheck.playintegrity.PlayIntegrityAppCheckProviderFactory
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import io.realm.Realm
import io.realm.RealmConfiguration
import javax.inject.Inject
import ru.sytetor.android.workers.battery.BatteryWorker
import spay.sdk.SPaySdkApp
import spay.sdk.api.SPayHelperConfig
import spay.sdk.api.SPaySdkInitConfig
import spay.sdk.api.SPayStage
import unnamed.AppLifecycleManager
import unnamed.AppUtils
import unnamed.AppVariant
import unnamed.DaggerAppComponent
import unnamed.EventTracker
import unnamed.Flavor
import dagger.android.HasAndroidInjector
import timber.log.Timber
import unnamed.Messenger
import unnamed.ProfileManager
import unnamed.ProviderSet
import unnamed.RemoteConfigManager
import unnamed.SubscribeManager
import unnamed.UncaughtErrorHandler
import androidx.work.WorkManager
import spay.sdk.api.defaultSPayHelpers

class SytetorApp : Application(), HasAndroidInjector {

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var profileManager: ProfileManager

    @Inject
    lateinit var workerFactory: BatteryWorker.Factory

    @Inject
    lateinit var remoteManager: RemoteConfigManager

    @Inject
    lateinit var subscribeManager: SubscribeManager

    @Inject
    lateinit var defaultRealmConfiguration: RealmConfiguration

    @Inject
    lateinit var appLifecycleManager: AppLifecycleManager

    @Inject
    lateinit var analyticsManager: EventTracker

    private lateinit var analytics: FirebaseAnalytics

    private fun initFirebase() {
        FirebaseApp.initializeApp(this)
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
    }

    private fun initDagger() {
        DaggerAppComponent.builder()
            .application(this)
            .build()
            .inject(this)
    }

    private fun initLogging() {
        Timber.plant(Timber.DebugTree())
    }

    /**
     * Both conditional expressions below fall back with ?:, so the stage is SPayStage.Prod in
     * every case, and two-factor is false only when the resolved messenger name equals the key of
     * Messenger.Kind, otherwise true.
     */
    private fun initSberPay() {
        val environment =
            (if (arrayOf(Messenger.Kind).map { it.key }.contains(Flavor.INSTANCE.resolve().messengerName)) {
                SPayStage.Prod
            } else {
                null
            }) ?: SPayStage.Prod

        val configHelper = SPayHelperConfig(false, defaultSPayHelpers())

        val sPaySdkConfig = SPaySdkInitConfig(
            canUsePayWithSPayButton = false,
            stage = environment,
            helperConfig = configHelper,
            isPaySheetEnabled = true,
            isTwoFactorRequired = (if (arrayOf(Messenger.Kind).map { it.key }
                    .contains(Flavor.INSTANCE.resolve().messengerName)) false else null) ?: true,
            initResultCallback = InitResultLogger
        )

        SPaySdkApp.getInstance().initialize(this, sPaySdkConfig)
    }

    /**
     * Must stay after initDagger because it reads workerFactory, and WorkManager.initialize throws
     * if WorkManager is already initialized. KEEP leaves an already enqueued low_battery job and
     * its timing untouched, so a restart does not reset it.
     */
    private fun initWorkManager() {
        // Create configuration with custom worker factory
        val config = Configuration.Builder()
            .setWorkerFactory(workerFactory)
            .build()

        // Initialize WorkManager
        WorkManager.initialize(this, config)
        // The low-battery check runs every 15 minutes from then on; the notifier itself decides whether to remind.
        WorkManager.getInstance(this).enqueueUniquePeriodicWork("low_battery", androidx.work.ExistingPeriodicWorkPolicy.KEEP, androidx.work.PeriodicWorkRequest.Builder(BatteryWorker::class.java, 15, java.util.concurrent.TimeUnit.MINUTES).setInitialDelay(15, java.util.concurrent.TimeUnit.MINUTES).build())
    }

    /**
     * Reads the injected configuration, so it also depends on initDagger having run.
     */
    private fun initRealm() {
        Realm.setDefaultConfiguration(defaultRealmConfiguration)
    }

    override fun androidInjector(): AndroidInjector<Any> {
        return dispatchingAndroidInjector
    }

    override fun onCreate() {
        super.onCreate()

        // currentProcessName holds the pid from myPid(); the loop finds this process's entry, and
        // a name containing ':' marks a secondary process, which skips every step below.
        val currentProcessName = android.os.Process.myPid()
        val manager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        for (processInfo: ActivityManager.RunningAppProcessInfo in manager.runningAppProcesses) {
            if (processInfo.pid == currentProcessName) {
                if (processInfo.processName.contains(":")) {
                    return
                }
            }
        }
        // App Check with the Play Integrity provider is installed for every flavor except
        // SYTETOR_APP_GALLERY.
        if (AppUtils.getAppFlavor() != AppVariant.SYTETOR_APP_GALLERY) {
            FirebaseApp.initializeApp(/* context = */ this)
            val firebaseAppCheck = FirebaseAppCheck.getInstance()
            firebaseAppCheck.installAppCheckProviderFactory(
                PlayIntegrityAppCheckProviderFactory.getInstance()
            )
        }

        // SberPay is set up only when the resolved flavor label equals the key of
        // ProviderSet.Kind, and it runs before Dagger, so it cannot use injected fields.
        if (arrayOf(ProviderSet.Kind).map { it.key }.contains(Flavor.INSTANCE.resolve().label)) {
            initSberPay()
        }

        initLogging()

        Realm.init(this)
        initDagger()

        remoteManager.fetchConfig()

        initFirebase()

        // The session banner flag mirrors whether the profile is currently authorized, recomputed
        // on every process start.
        val isAuthorized = profileManager.isAuthorized()
        subscribeManager.setSessionBannerShown(isAuthorized)

        initRealm()
        analytics = FirebaseAnalytics.getInstance(this)
        UncaughtErrorHandler.INSTANCE.installRxErrorHandler()
        initWorkManager()
    }
}
